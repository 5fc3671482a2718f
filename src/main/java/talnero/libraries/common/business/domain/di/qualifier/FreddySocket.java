/*
 * Marker annotation with no members, retained at runtime for reflective lookup.
 */
package talnero.libraries.common.business.domain.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FreddySocket {
}
