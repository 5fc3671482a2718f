package app.serialization.converters;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

/**
 * This serializer transforms a content value into an outgoing content.
 */
public interface ContentConverter {

    /**
     * Attempt to serialize the [value].
     * @param charset charset to use for text based content.
     * @param typeInfo type information of the value.
     * @param value is a typed object value to serialize.
     */
    Object serialize(io.ktor.http.ContentType contentType, Charset charset, io.ktor.util.reflect.TypeInfo typeInfo, Object value, kotlin.coroutines.Continuation continuation);

    /**
     * Attempt to deserialize the [content].
     * @param charset charset of the received content.
     * @param typeInfo type information of the expected value.
     * @param content received from the communication channel
     */
    Object deserialize(Charset charset, io.ktor.util.reflect.TypeInfo typeInfo, ByteReadChannel content, kotlin.coroutines.Continuation continuation);
}
