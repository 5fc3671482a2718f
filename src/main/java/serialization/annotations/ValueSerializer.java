package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import x0.x_2;

/**
 * Runtime retention lets this annotation be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueSerializer {

    Class value() default x_2.class;
}
