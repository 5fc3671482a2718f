/*
 * Runs the screen that lists the assets linked to one module, given by module type and id, and
 * lets the user open, add or remove those links. The ASSET_API_V2 flag picks between a V2
 * repository path and a legacy interactor path for both loading and removing links. A successful
 * load fills the list and shows the actions only when the user may view assets and edit ticket
 * properties in the workspace. Every successful removal or new link sets assetsChanged, which
 * sendResult hands back when the screen finishes.
 */
package asset.presenter;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.asset.converter.CmdbRequestConverter;
import app.asset.mapper.AssetPropertyMapper;
import app.channel.PGAsset;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.modules.repository.ModuleRepository;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.view2.TicketPropertiesView;

import account.ModuleType2;
import account.Option;

import assetdetail.AssetScreens;

import asset.contract.AssociatedCIsContract;
import asset.model.AssociatedCIListItemViewModel;

import com.talnero.helpdesk.domain.asset.interactor.AssetInteractor;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.CmdbRequest;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment;
import com.talnero.helpdesk.v2.domain.asset.interactor.AssetFlutterInteractorExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AssociatedCIsPresenter extends BaseAccountPresenter implements AssociatedCIsContract {
  private AssetInteractor assetInteractor;
  private CmdbRequestConverter cmdbMapper;
  private Context context;
  private final ModuleRepository assetRepository;
  private final AssetPropertyMapper useCase;
  private AnalyticsTracker analytics;
  /**
   * Passed unchanged to showAssociateCISheet when the user adds a link.
   */
  private UserItem ciFilter;
  private String moduleId;
  private String workspaceId;
  private ModuleType2 moduleType;
  /**
   * Set true after any successful removal or new link; sendResult reports it.
   */
  private boolean assetsChanged;

  public AssociatedCIsPresenter(Context context, UserInteractor userInteractor, AssetInteractor assetInteractor,
                                ModuleRepository assetRepository, AnalyticsTracker analyticsTracker,
                                CmdbRequestConverter cmdbRequestConverter, AssetPropertyMapper assetPropertyMapper,
                                ModuleType2 moduleType, String moduleId, String workspaceId, UserItem ciFilter) {
    super(userInteractor);
    this.moduleType = moduleType;
    this.moduleId = moduleId;
    this.workspaceId = workspaceId;
    this.ciFilter = ciFilter;
    this.assetInteractor = assetInteractor;
    this.assetRepository = assetRepository;
    this.cmdbMapper = cmdbRequestConverter;
    this.useCase = assetPropertyMapper;
    this.analytics = analyticsTracker;
    this.context = context;
  }

  @Override
  public void loadAssociatedItems() {
    if (view == null) return;

    ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleType);
    // A module type with no ModuleType mapping ends the load silently, before any progress is
    // shown or request made.
    if (moduleType == null) return;

    ((TicketPropertiesView) view).clearAssociatedCIs();
    ((TicketPropertiesView) view).hideActions();
    ((TicketPropertiesView) view).showListProgress();

    if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.ASSET_API_V2)) {
      loadAssetsForModule(moduleType, moduleId);
    } else {
      loadCIsForModule(moduleType, moduleId);
    }
  }

  @Override
  public void onDissociateResult(Boolean isDissociating, Boolean isDissociatingError) {
    if (view == null) return;
    // isDissociatingError is unboxed here, so it must not be null; isDissociating is never read.
    if (isDissociatingError) {
      ((TicketPropertiesView) view).showError(TemplateRenderer.INSTANCE.render(context.getString(2131886252)));
    } else {
      // A success marks the result as changed and reloads the whole list.
      assetsChanged = true;
      ((TicketPropertiesView) view).showError(TemplateRenderer.INSTANCE.render(context.getString(2131886254)));
      loadAssociatedItems();
    }
  }

  private void showAssetsLoadError(Throwable throwable) {
    if (view == null) return;
    ((TicketPropertiesView) view).hideListProgress();
    // List load failures use the view display, while property and removal failures use the message
    // display.
    handleError(throwable, ErrorDisplay.View);
  }

  private void showAssociatedCIs(List<AssociatedCIListItemViewModel> cis) {
    if (view == null) return;
    ((TicketPropertiesView) view).hideListProgress();
    ((TicketPropertiesView) view).setAssociatedCIs(cis);
    showActionsIfPermitted();
  }

  private void loadCIsForModule(ModuleType moduleType, String moduleId) {
    // Legacy path: each CmdbRequest of the module is converted with cmdbMapper, and the results
    // are gathered into one list.
    Observable requests = assetInteractor
            .getAssociatedCIsForAModule(moduleType, moduleId)
            .toObservable()
            .flatMapIterable(items -> (List) items);
    Disposable disposable = requests
            .flatMapSingle(detail -> cmdbMapper.convert((CmdbRequest) detail))
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(items -> showAssociatedCIs((List) items), error -> showAssetsLoadError((Throwable) error));

    disposables.add(disposable);
  }

  private void loadAssetsForModule(ModuleType moduleType, String moduleId) {
    // V2 path: concatMap converts one asset at a time in source order, so the rows keep the
    // repository's order.
    Disposable disposable = AssetFlutterInteractorExtensionKt.getAssociatedAssetsRx(assetRepository, moduleType, moduleId)
            .toObservable()
            .concatMapIterable(it -> (List) it)
            .concatMapSingle(it -> runAssociationUseCase((PGAsset) it))
            .toList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(items -> showAssociatedCIs((List) items), error -> showAssetsLoadError((Throwable) error));

    disposables.add(disposable);
  }

  private SingleSource runAssociationUseCase(PGAsset it) {
    // Wraps the mapper call for one asset as a SingleSource that concatMapSingle can chain.
    return SuspendMapperKt.mapBlocking(useCase, new AssetPropertyMapper
            .Input(it));
  }

  private void showAssetProperties(AssetPropertiesResponse propertiesResponse, String assetId) {
    if (view == null) return;
    ((TicketPropertiesView) view).hidePropertiesProgress();
    ((TicketPropertiesView) view).openAssetDetail(propertiesResponse, assetId);
  }

  private void showAssociateError(Throwable throwable) {
    if (view == null) return;
    ((TicketPropertiesView) view).hidePropertiesProgress();
    handleError(throwable, ErrorDisplay.Message);
  }
  @Override
  public void onAddCIClicked() {
    if (view == null) return;

    analytics.setScreenName(AssetScreens.ADD_CI);
    ((TicketPropertiesView) view).showAssociateCISheet(moduleType, moduleId, ciFilter);
  }

  @Override
  public void loadAssetProperties(AssociatedCIListItemViewModel item) {
    if (view == null) return;
    ((TicketPropertiesView) view).showPropertiesProgress();
    // The request uses the item's display id, while the detail screen opens with its asset id.
    Disposable disposable = assetInteractor.getAssetProperties(item.getItemDisplayId())
            .compose(Schedulers.completableSchedulers())
            .subscribe(properties -> showPropertiesFor(item, (AssetPropertiesResponse) properties),
                error -> showAssociateError((Throwable) error));
    disposables.add(disposable);
  }

  private void showPropertiesFor(AssociatedCIListItemViewModel item, AssetPropertiesResponse properties) {
    showAssetProperties(properties, item.getAssetId());
  }

  @Override
  public void onAssetAssociated(boolean isAssociatedNew) {
    if (view == null) return;

    // A false flag leaves the list and assetsChanged as they are.
    if (isAssociatedNew) {
      // Changes and tickets each get their own screen name, other module types get none, but the
      // reload still runs.
      if (ModuleType.CHANGES.toString().equals(moduleType.getType())) {
        analytics.setScreenName("Asset associated on Change");
      } else if (ModuleType.TICKETS.toString().equals(moduleType.getType())) {
        analytics.setScreenName("Asset Associated on Ticket");
      }

      assetsChanged = true;
      ((TicketPropertiesView) view).showError(TemplateRenderer.INSTANCE.render(context.getString(2131886254)));
      loadAssociatedItems();
    }
  }

  @Override
  public void onDissociateClicked(int position, AssociatedCIListItemViewModel item, Option action) {
    if (view == null) return;
    // Only the dissociate action is handled, and only by asking the view to confirm; other option
    // ids are ignored.
    if (action.getId().equals(AssociatedCIsFragment.AssociatedCIAction.DISSOCIATE_ASSET.toString())) {
      ((TicketPropertiesView) view).confirmDissociate(position, item);
    }
  }

  @Override
  public void sendResult() {
    if (view == null) return;
    ((TicketPropertiesView) view).finishWithResult(assetsChanged);
  }

  @Override
  public void onRetry() {
    ((TicketPropertiesView) view).openAssociateAsset();
  }

  @Override
  public void dissociate(int index, AssociatedCIListItemViewModel item) {
    // The module type is mapped before the view check; either one being null stops the call before
    // any progress is shown.
    ModuleType moduleType1 = ModuleTypeMapper.toModuleType(this.moduleType);
    if (view == null || moduleType1 == null) return;

    ((TicketPropertiesView) view).showDissociateProgress();

    // V2 detaches by module type, module id and request id; legacy removes by display id and
    // request id.
    Completable dissociation = FeatureFlagManager.INSTANCE
            .isEnabled(FeatureFlag.ASSET_API_V2)
            ? detachAssets(moduleType1, moduleId, item.getRequestId())
            : dissociateCIs(item);

    Disposable disposable = dissociation
            .compose(Schedulers.observableSchedulers())
            .subscribe(() -> onDetachSuccess(index), this::showDissociateError);

    disposables.add(disposable);
  }

  @Override
  public void onItemClicked(int index, AssociatedCIListItemViewModel item) {
    if (view == null) return;
    ((TicketPropertiesView) view).showCIOptions(index, item);
  }

  private void onDetachSuccess(int index) {
    onDissociateSuccess(index);
  }

  private Completable detachAssets(ModuleType moduleType, String moduleId, String requestId) {
    return AssetFlutterInteractorExtensionKt.detachAssetsRx(assetRepository, moduleType, moduleId, requestId);
  }

  private Completable dissociateCIs(AssociatedCIListItemViewModel item) {
    return assetInteractor.dissociateCIsFromAModule(item.getItemDisplayId(), item.getRequestId());
  }

  private void onDissociateSuccess(int index) {
    if (view == null) return;
    // The row at index is removed in place instead of reloading the list, so index must still
    // point at the row that was removed on the server.
    assetsChanged = true;
    ((TicketPropertiesView) view).hideDissociateProgress();
    ((TicketPropertiesView) view).removeCIAt(index);
    ((TicketPropertiesView) view).showError(context.getString(2131886443));
  }

  private void showActionsIfPermitted() {
    // Both rights are checked against the workspace passed to the constructor; if either is
    // missing, the actions stay hidden.
    if (view != null && userInteractor.canViewCi(workspaceId)
            && userInteractor.canEditTicketProperties(workspaceId)) {
      ((TicketPropertiesView) view).showActions();
    }
  }

  private void showDissociateError(Throwable throwable) {
    if (view == null) return;
    ((TicketPropertiesView) view).hideDissociateProgress();
    handleError(throwable, ErrorDisplay.Message);
  }

}
