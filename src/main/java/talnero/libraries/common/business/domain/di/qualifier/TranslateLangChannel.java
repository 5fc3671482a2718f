/*
 * Runtime-retained marker annotation without members, readable through reflection.
 */
package talnero.libraries.common.business.domain.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TranslateLangChannel {
}
