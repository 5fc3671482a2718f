/*
 * Factory producing BrValidationDiffBuilder: get asks the wrapped Provider for a
 * BrValidationExcluderUtils, casts it, and passes it to createPresenter, which returns a new
 * builder on every call, while create only wraps a Provider. A Provider that yields another type
 * makes get throw ClassCastException.
 */
package ticket.helpers;

import javax.inject.Provider;
import app.formfield.BrValidationExcluderUtils;
import dagger.internal.Factory;

public final class PresenterProvider implements Factory {
    private final Provider provider;

    public PresenterProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public BrValidationDiffBuilder get() {
        return createPresenter(((BrValidationExcluderUtils) provider.get()));
    }

    public static BrValidationDiffBuilder createPresenter(BrValidationExcluderUtils brValidationExcluderUtils) {
        return new BrValidationDiffBuilder(brValidationExcluderUtils);
    }

    public static PresenterProvider create(Provider provider) {
        return new PresenterProvider(provider);
    }
}
