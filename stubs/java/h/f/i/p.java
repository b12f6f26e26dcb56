package h.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.h_2;

import e.a.a.g.a;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HTTP request library: n(url) a GET sent through OkHttp on a background thread,
 * b(Class) its JSON body parsed with Gson. The system property api.base, when set, replaces the
 * scheme, host and port of every URL.
 */
public class p {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().retryOnConnectionFailure(false).build();
    private final HttpUrl url;

    private p(HttpUrl url) {
        this.url = url;
    }

    public static p n(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        if (base != null) {
            HttpUrl b = HttpUrl.get(base);
            target = target.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        return new p(target);
    }

    public <T> Parsed<T> b(Class<T> type) {
        return new Parsed<>(type);
    }

    public class Parsed<T> {
        private final Class<T> type;
        private h_2 scope;

        Parsed(Class<T> type) {
            this.type = type;
        }

        public Parsed<T> g(h_2 scope) {
            this.scope = scope;
            return this;
        }

        public void a(a<T> observer) {
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    scope.post(() -> observer.onError(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        T value = new Gson().fromJson(body.string(), type);
                        scope.post(() -> {
                            observer.d(value);
                            observer.a();
                        });
                    } catch (IOException | RuntimeException e) {
                        scope.post(() -> observer.onError(e));
                    }
                }
            });
        }
    }
}
