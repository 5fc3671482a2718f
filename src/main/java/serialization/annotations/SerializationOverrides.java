/*
 * Runtime-retained annotation with nine Class members, each defaulting to a marker class: Void for
 * the type members, Converter.None for the two converter members, and JsonDeserializer.None or
 * KeyDeserializer.None for the three deserializer members.
 */
package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOverrides {

    Class as() default Void.class;

    Class builder() default Void.class;

    Class contentAs() default Void.class;

    Class contentConverter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    Class contentUsing() default JsonDeserializer.None.class;

    Class converter() default com.fasterxml.jackson.databind.util.Converter.None.class;

    Class keyAs() default Void.class;

    Class keyUsing() default KeyDeserializer.None.class;

    Class using() default JsonDeserializer.None.class;
}
