/*
 * Intercepts a call through its Chain, which exposes the request, call and connection and proceeds
 * with a request.
 */
package network.http;

public interface HttpInterceptor {
    UserManager intercept(Chain chain);

    public interface Chain {
        UserManager proceed(Request request);

        ConnectionSource connection();

        HttpCall call();

        Request request();
    }
}
