/*
 * Runtime-retained annotation holding one Class value, which defaults to Jackson's
 * PropertyNamingStrategy class itself.
 */
package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueSerializer {

    Class value() default PropertyNamingStrategy.class;
}
