/*
 * Member-less marker annotation kept at runtime so that reflection can read it.
 */
package talnero.libraries.common.business.domain.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DetectLangChannel {
}
