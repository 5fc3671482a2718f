/*
 * Declares an annotation with no members that is kept at runtime, so reflection and injection
 * frameworks can see it.
 */
package talnero.libraries.common.business.data.datasource.socket2.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FreddySocketCoroutineScope {
}
