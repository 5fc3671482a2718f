package app.serialization.converters;

import io.ktor.serialization.WebsocketConverterNotFoundException;
import io.ktor.serialization.WebsocketDeserializeException;
import io.ktor.websocket.Frame;

import java.nio.charset.Charset;

/**
 * This serializer transforms a typed value into a frame instance.
 */
public interface WebsocketConverter {

    /**
     * Serialize a [value] with type [typeInfo] into a frame.
     */
    Object serialize(Charset charset, io.ktor.util.reflect.TypeInfo typeInfo, Object value, kotlin.coroutines.Continuation continuation);

    /**
     * Deserialize a [frame] into a typed value with type [typeInfo].
     */
    Object deserialize(
            Charset charset,
            io.ktor.util.reflect.TypeInfo typeInfo,
            Frame frame,
            kotlin.coroutines.Continuation continuation
    ) throws WebsocketConverterNotFoundException, WebsocketDeserializeException;

    /**
     * Returns whether the frame could possibly be deserialized by this converter.
     */
    boolean isApplicable(Frame frame);
}
