package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP request library: get(url) a GET sent through OkHttp on a background thread,
 * asClass(Class) its JSON body parsed with Gson. The system property api.base, when set, replaces
 * the scheme, host and port of every URL.
 */
public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().retryOnConnectionFailure(false).build();
    private final HttpUrl url;

    private RxHttp(HttpUrl url) {
        this.url = url;
    }

    public static RxHttp get(String url) {
        HttpUrl target = HttpUrl.get(url);
        // The api.base property is read only by this stub; RxHttp itself does not redirect URLs
        // this way.
        String base = System.getProperty("api.base");
        if (base != null) {
            HttpUrl b = HttpUrl.get(base);
            target = target.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        return new RxHttp(target);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
