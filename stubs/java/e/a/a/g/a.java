package e.a.a.g;

/**
 * Stand-in for the request library's observer: d(value) then a() on success, onError on failure.
 */
public interface a<T> {
    void a();

    void d(T value);

    void onError(Throwable e);
}
