/*
 * Dagger factory that makes a RelativeTimeFormatter from the Android Context its one provider
 * yields on each get(); createFromContext builds one directly from a given Context.
 */
package app.di6;

import javax.inject.Provider;
import android.content.Context;

import dagger.internal.Factory;

/** @noinspection unchecked*/
public final class ContextProvider implements Factory<RelativeTimeFormatter> {

    private final Provider provider;

    public ContextProvider(Provider rawProvider) {
        this.provider = rawProvider;
    }

    public static ContextProvider create(Provider rawProvider) {
        return new ContextProvider(rawProvider);
    }

    public static RelativeTimeFormatter createFromContext(Context context) {
        return new RelativeTimeFormatter(context);
    }

    /**
     * The provider's value is cast to Context, so any other type throws ClassCastException.
     */
    @Override
    public RelativeTimeFormatter get() {
        return createFromContext((Context) provider.get());
    }
}
