/*
 * Runtime-retained annotation carrying one Class value, readable through reflection.
 */
package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeySerializer {
    Class value();
}
