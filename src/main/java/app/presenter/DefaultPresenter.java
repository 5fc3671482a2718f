package app.presenter;

/**
 * BasePresenter with the view typed: subclasses call their own view's methods on {@code view}.
 */
public abstract class DefaultPresenter<V extends ErrorView> extends BasePresenter {
    protected V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(ErrorView v) {
        super.attachView(v);
        this.view = (V) v;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.view = null;
    }
}
