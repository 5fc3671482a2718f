/*
 * create() builds a JsonService on a fresh JsonFactory and wraps it in the nested
 * JsonServiceWrapper, whose superclass receives that service as its mapper.
 */
package app.json;

import com.fasterxml.jackson.core.JsonFactory;

import mapper.ConstructorMarker;

import binding.ActivityLoginSsoBinding;

/**
 * Builds the mapper on a JsonFactory instance; the no-argument constructor creates its own.
 */
public class JsonService extends ConstructorMarker {

    public JsonService() {
        this(new JsonFactory());
    }

    public JsonService(JsonFactory jsonFactory) {
        super(jsonFactory);
    }

    /**
     * Each call makes a new factory, service and wrapper; nothing is shared between calls.
     */
    public static JsonServiceWrapper create() {
        return new JsonServiceWrapper(new JsonService());
    }

    public static class JsonServiceWrapper extends ActivityLoginSsoBinding {

        public JsonServiceWrapper(JsonService mapper) {
            super(mapper);
        }
    }
}
