/*
 * Loads the user's eligible navigation actions as soon as a view is attached, converts them to
 * list items and shows them in a form view. The view gets them along with the image, name and
 * domain from the user's display info. Load errors go to the inherited message-style error
 * handling.
 */
package app.home;

import io.reactivex.disposables.Disposable;

import app.navigation.NavigationItemsConverter;
import app.navigation2.NavigationErrorView;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Converter;
import app.presenter.Schedulers;
import app.view3.FormView;
import ticket.viewmodel.NavigationListItem;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.Set;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import java.util.Map;

public class MenuPresenter extends BaseAccountPresenter<FormView> implements NavigationErrorView {

  private Converter<Set<NavigationAction.Action>, List<NavigationListItem>> actionMapper;

  public MenuPresenter(UserInteractor userInteractor, NavigationItemsConverter actionMapper) {
    super(userInteractor);
    this.actionMapper = actionMapper;
  }

  /**
   * Each attach starts a new load, and its subscription is added to disposables.
   */
  @Override public void attachView(ErrorView view) {
    super.attachView(view);
    loadNavigationActions();
  }

  @Override public void showNavigationError() {
    view.onFailed();
  }

  private void loadNavigationActions() {
    Disposable disposable = userInteractor.getEligibleNavigationActions()
        .flatMapSingle(actionMapper::convert)
        .compose(Schedulers.maybeSchedulers())
        .subscribe(this::showNavigationActions, this::onError);
    disposables.add(disposable);
  }

  private void onError(Throwable throwable) {
    handleError(throwable, ErrorDisplay.Message);
  }

  /**
   * onSaved is called before showForm. An absent IMAGE, NAME or DOMAIN key yields null for that
   * argument, following Map.get.
   */
  private void showNavigationActions(List<NavigationListItem> items) {
    if (view != null) {
      view.onSaved();
      Map<String, String> info = userInteractor.getUserDisplayInfo();
      view.showForm(info.get("IMAGE"), info.get("NAME"),
          info.get("DOMAIN"), items, true);
    }
  }
}
