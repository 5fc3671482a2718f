package ticket.helpers;

import al.a_2;
import app.formfield.BrValidationExcluderUtils;
import pd.c_2;

public final class PresenterProvider implements c_2 {
    private final a_2 provider;

    public PresenterProvider(a_2 provider) {
        this.provider = provider;
    }

    /**
     * Every call builds a new BrValidationDiffBuilder from the wrapped provider's current value,
     * cast to BrValidationExcluderUtils.
     */
    @Override
    public BrValidationDiffBuilder get() {
        return createPresenter(((BrValidationExcluderUtils) provider.get()));
    }

    public static BrValidationDiffBuilder createPresenter(BrValidationExcluderUtils brValidationExcluderUtils) {
        return new BrValidationDiffBuilder(brValidationExcluderUtils);
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static PresenterProvider create(a_2 provider) {
        return new PresenterProvider(provider);
    }
}
