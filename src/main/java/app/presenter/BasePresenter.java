/*
 * Holds the attached view and a CompositeDisposable for subscriptions; attachView must run before
 * dispose, because dispose uses the disposable set that attachView creates.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;
import errors.ErrorMapper;

public abstract class BasePresenter implements Presenter {
    protected ErrorView view;
    protected CompositeDisposable disposables;

    /**
     * Only Exceptions are passed to ErrorMapper; any other Throwable counts as not recoverable.
     */
    protected boolean isRecoverableError(Throwable th) {
        if (th instanceof Exception) {
            return ErrorMapper.isRecoverable((Exception) th);
        }
        return false;
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
        this.view = null;
    }

    @Override
    public void attachView(ErrorView v) {
        this.view = v;
        this.disposables = new CompositeDisposable();
    }
}
