/*
 * Marker annotation carrying no values, kept at runtime and visible to reflection.
 */
package talnero.libraries.common.business.domain.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UUIDString {
}
