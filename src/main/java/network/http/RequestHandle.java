/*
 * A per-request handle that takes events, an int and string status and strings, and can be
 * cancelled; RequestHandleFactory builds one from a Request and a RequestConfig.
 */
package network.http;

import messaging.Event;

public interface RequestHandle {
    boolean handleEvent(Event event);

    boolean onStatus(int i, String str);

    boolean accept(String str);

    void cancel();

    public interface RequestHandleFactory {
        RequestHandle createHandle(Request request, RequestConfig config);
    }
}
