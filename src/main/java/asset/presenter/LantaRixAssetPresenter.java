/*
 * Presenter for moving an asset to another workspace, plus permission, currency and audit-date
 * calls. moveAsset builds a LantaRixAssetParam from the asset id and the result's workspace, agent
 * and group, switches the view to its empty state and runs the use case via invokeRX; success
 * hides loading, shows the rendered success text through showError, records the MOVE_SUCCESS
 * screen name and shows loading again, while failure hides loading and passes the error to
 * handleError. Permission and currency queries delegate to the inherited userInteractor.
 */
package asset.presenter;

import com.talnero.helpdesk.R;

import language.FsPirateLanguage;

import contract.MoveWorkspaceAssetContract;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import kotlin.Unit;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.view2.AssetLoadingView;

import assetdetail.AssetDetailEvent;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.asset.data.model.LantaRixAssetParam;
import talnero.features.asset.domain.usecase.LantaRixAssetUseCase;

import io.reactivex.disposables.Disposable;

import lantarix.LantaRixResult;

public class LantaRixAssetPresenter extends BaseAccountPresenter implements MoveWorkspaceAssetContract {
    private AssetInteractor assetInteractor;
    private LantaRixAssetUseCase lantaRixAssetUseCase;
    private FsPirateLanguage navigator;
    private Context context;
    /**
     * Gets the MOVE_SUCCESS screen name once a move succeeds.
     */
    private AnalyticsTracker resolver;

    public LantaRixAssetPresenter(
            Context context,
            UserInteractor userInteractor,
            AssetInteractor assetInteractor,
            LantaRixAssetUseCase lantaRixAssetUseCase,
            FsPirateLanguage navigator,
            AnalyticsTracker resolver
    ) {
        super(userInteractor);
        this.context = context;
        this.assetInteractor = assetInteractor;
        this.lantaRixAssetUseCase = lantaRixAssetUseCase;
        this.navigator = navigator;
        this.resolver = resolver;
    }

    @Override
    public boolean isMoveAllowed() {
        // All three must hold; an agent with ESM on but a single workspace gets false.
        return userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace() && userInteractor.isUserAgent();
    }

    @Override
    public boolean canManageCi(String appId) {
        return userInteractor.canManageCi(appId);
    }

    public void bindView(AssetLoadingView view) {
        super.attachView(view);
    }

    @Override
    public void attachView(ErrorView view) {
        // Any ErrorView that is not an AssetLoadingView throws ClassCastException.
        bindView((AssetLoadingView) view);
    }

    @Override
    public void updateLastAuditDate(String auditDate) {
        // Both callbacks are empty, so neither success nor failure reaches the view.
        Disposable disposable = assetInteractor.updateLastAuditDate(auditDate)
                .compose(Schedulers.observableSchedulers())
                .subscribe(this::onAuditUpdated, this::onAuditUpdateFailed);
        disposables.add(disposable);
    }

    private void onAuditUpdated() {
        // no-op
    }

    private void onAuditUpdateFailed(Throwable throwable) {
        // no-op
    }

    @Override
    public String getCurrencySymbol() {
        return userInteractor.getCurrencySymbol();
    }

    private void handleMoveError(Throwable throwable) {
        // The view may have been detached before the result arrives; then nothing is shown.
        if (view != null) {
            ((AssetLoadingView) view).hideLoading();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    private void showMoveSuccess(Unit unitValue) {
        if (view != null) {
            ((AssetLoadingView) view).hideLoading();
            // The workspace label passes through TemplateRenderer before being put into the
            // success message.
            String workspaceName = TemplateRenderer.INSTANCE.render(context.getString(R.string.workspace));
            ((AssetLoadingView) view).showError(context.getString(R.string.move_workspace_success_message, workspaceName));
            resolver.setScreenName(AssetDetailEvent.MOVE_SUCCESS);
            ((AssetLoadingView) view).showLoading();
        }
    }

    @Override
    public void moveAsset(LantaRixResult lantaRixResult, Long id) {
        // A null result does nothing: no view change and no request.
        if (lantaRixResult != null) {
            // The asset id comes first, then workspace, agent and group from the result.
            LantaRixAssetParam lantaRixAssetParam = new LantaRixAssetParam(
                    id,
                    lantaRixResult.getWorkspace(),
                    lantaRixResult.getAgent(),
                    lantaRixResult.getGroup()
            );
            ((AssetLoadingView) view).showEmpty();
            // The Unit emitted on success carries no data; it only triggers showMoveSuccess.
            Disposable disposable = UseCaseExtensionKt.invokeRX(lantaRixAssetUseCase, lantaRixAssetParam)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(unitValue -> showMoveSuccess(unitValue), throwable -> handleMoveError(throwable));
            disposables.add(disposable);
        }
    }

    @Override
    public void dispose() {
        // Adds nothing beyond the base dispose.
        super.dispose();
    }

}
