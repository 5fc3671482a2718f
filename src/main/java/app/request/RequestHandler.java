/*
 * Handler that maps a key and a Payload to a Response; RequestData is a plain mutable record with
 * a key, type, value, name and three long fields.
 */
package app.request;

public interface RequestHandler {

    Response execute(String key, Payload payload);

    interface Payload {}

    interface Response {}

    class RequestData {
        public String key;
        public String type;
        public Object value;
        public String name;
        public long createdAt;
        public long updatedAt;
        public long expiresAt;
    }
}
