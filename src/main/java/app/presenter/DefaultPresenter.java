package app.presenter;

/**
 * Adds nothing; subclasses get BasePresenter's view and disposables handling unchanged.
 */
public abstract class DefaultPresenter extends BasePresenter {
}
