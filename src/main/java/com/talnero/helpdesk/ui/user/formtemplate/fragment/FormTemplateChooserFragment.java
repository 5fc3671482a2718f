/*
 * Shows a full-screen dialog where the user searches for and picks a form template. A presenter
 * drives it through the view-interface callbacks. onCreate reads the module and accessible
 * templates from the arguments and passes them to a factory whose result is shown with this
 * fragment. onCreateView then binds the views, builds the list and attaches the presenter. Search
 * text goes to the presenter, which answers through showTemplates, showSearchResults or
 * clearTemplates. A tapped row arrives as a TemplateClickEvent while the fragment is started and
 * goes to presenter.showItems; onTemplateChosen notifies the listener and closes the dialog.
 */
package com.talnero.helpdesk.ui.user.formtemplate.fragment;

import app.base2.BaseDialogFragment;

import com.talnero.helpdesk.ui.user.formtemplate.FormTemplateChooserView;

import android.app.Dialog;
import android.util.Pair;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import account.ModuleType2;
import account.Option;

import app.contract2.FormView;
import app.templates.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.formtemplate.adapter.TemplateListAdapter;

import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.TemplateClickEvent;

public class FormTemplateChooserFragment extends BaseDialogFragment implements FormTemplateChooserView, SearchView.OnQueryTextListener {

  @BindView(R.id.vgRoot)
  ViewGroup vgRoot;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.svSearch)
  SearchView svSearch;

  @BindView(R.id.rvTemplates)
  FSRecyclerView rvTemplates;

  @BindView(R.id.vgEmptyViewContainer)
  ViewGroup vgEmptyViewContainer;

  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;

  /**
   * Keys under which putArguments stores the module and accessible templates and restoreArgs reads
   * them back.
   */
  private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
  private static final String EXTRA_KEY_ACCESSIBLE_TEMPLATES = "EXTRA_KEY_ACCESSIBLE_TEMPLATES";

  /**
   * presenter and eventBus are package-private and never assigned in this class;
   * FormTemplateChooserInjector writes them, and onCreateView and onStart use them without null
   * checks.
   */
  FormView presenter;

  EventBus eventBus;

  private ModuleType2 module;
  private AccessibleFormTemplatesConverter accessibleTemplates;
  private Unbinder unbinder;
  private TemplateListAdapter adapter;
  /**
   * The listener is kept only in this field, not in the arguments Bundle, so it can be null;
   * onTemplateChosen checks for that.
   */
  private OnTemplateSelectedListener listener;

  private void onNavigationClick(final View view) {
    ViewEventTracker.onViewClick(view);
    // dismissAllowingStateLoss closes the dialog even after state has been saved, where a plain
    // dismiss would throw.
    dismissAllowingStateLoss();
  }

  private void hideInitialViews() {
    svSearch.setVisibility(View.GONE);
    vgEmptyViewContainer.setVisibility(View.GONE);
    pbProgress.setVisibility(View.GONE);
  }

  private void setListeners() {
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    svSearch.setOnQueryTextListener(this);
  }

  private void showSnackbar(final String message) {
    final SnackbarBuilder snackbarBuilder = new SnackbarBuilder(vgRoot, message);
    snackbarBuilder.build().show();
  }

  private void dismissIfArgsMissing() {
    // If either argument is missing, the dialog closes.
    if (module == null || accessibleTemplates == null) {
      dismissAllowingStateLoss();
    }
  }

  public static FormTemplateChooserFragment newInstance(
      final ModuleType2 module,
      final AccessibleFormTemplatesConverter accessibleTemplates,
      final OnTemplateSelectedListener listener
  ) {
    final FormTemplateChooserFragment fragment = new FormTemplateChooserFragment();
    // Arguments are set right after construction, before the fragment is shown.
    fragment.putArguments(module, accessibleTemplates, listener);
    return fragment;
  }

  private void restoreArgs(final Bundle args) {
    if (args != null) {
      this.module = args.getParcelable(EXTRA_KEY_MODULE);
      this.accessibleTemplates = args.getParcelable(EXTRA_KEY_ACCESSIBLE_TEMPLATES);
    }
  }

  private void setupViews() {
    toolbar.setNavigationIcon(2131231152);
    toolbar.setTitle(2131886918);
    // Not iconified by default and already expanded, so the search field is open for typing
    // without a tap.
    svSearch.setIconifiedByDefault(false);
    svSearch.onActionViewExpanded();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvTemplates.setLayoutManager(layoutManager);
    // Both lists start empty, so the list shows nothing until the presenter pushes data.
    adapter = new TemplateListAdapter(
        eventBus, new ArrayList<>(), new ArrayList<>()
    );
    final FSErrorView vErrorView = new FSErrorView(
        getContext(),
        2131231267,
        getString(2131886588),
        getString(2131886450)
    );

    // The same error view serves as the recycler's empty view and sits inside
    // vgEmptyViewContainer, so showLoading and hideLoading can hide or reveal it by toggling that
    // container.
    rvTemplates.setEmptyView(vErrorView);
    vgEmptyViewContainer.addView(vErrorView);
    rvTemplates.setAdapter(adapter);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run before the dialog is built, which is why it is called in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, 2131952225);
    restoreArgs(getArguments());
    dismissIfArgsMissing();
    TalneRoApp.from(this.getContext())
        .getAppComponent()
        .formTemplateChooserCallbackFactory()
        .create(module, accessibleTemplates)
        .showChooser(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState
  ) {
    final View view = inflater.inflate(2131493044, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound fields.
    this.unbinder = ButterKnife.bind(this, view);
    setupViews();
    // Runs after setupViews, so the search view, empty container and progress bar all start hidden
    // until the presenter calls showSearchView or showLoading.
    hideInitialViews();
    setListeners();
    // attachView comes last, once the adapter and listeners exist, so presenter callbacks land on
    // ready views.
    this.presenter.attachView(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    // The presenter is disposed before unbinding, so it stops calling into views that are about to
    // be nulled.
    this.presenter.dispose();
    this.unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public boolean onQueryTextSubmit(final String query) {
    // Returning false leaves submit to the SearchView's default handling; the query already
    // reached the presenter on each change.
    return false;
  }

  @Override
  public boolean onQueryTextChange(final String query) {
    // Every text change passes the query to presenter.showTitle, and returning true marks the
    // change as handled.
    presenter.showTitle(query);
    return true;
  }

  @Override
  public void onStart() {
    ViewEventTracker.trackFragmentStart(this);

    super.onStart();

    final Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // MATCH_PARENT on both axes makes the dialog fill the screen. This follows super.onStart,
      // which shows the dialog window.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Paired with unregister in onStop, so clicks posted while the fragment is stopped do not
    // reach it.
    this.eventBus.register(this);
  }

  @Override
  public void onStop() {
    ViewEventTracker.trackFragmentStop(this);

    super.onStop();
    this.eventBus.unregister(this);
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, since the presenter's answers touch
   * views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTemplateItemClickEvent(@NonNull final TemplateClickEvent event) {
    presenter.showItems(event.getTemplate());
  }

  @Override
  public void showSearchView() {
    this.svSearch.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSearchView() {
    this.svSearch.setVisibility(View.GONE);
  }

  @Override
  public void showErrorToast(final int messageId) {
    showSnackbar(getString(messageId));
  }

  @Override
  public void showToastMessage(final String message) {
    showSnackbar(message);
  }

  @Override
  public void onTemplatesRefreshed(
      final List<FormTemplateItemViewModel> headerItems,
      final List<Pair<Option, List<FormTemplateItemViewModel>>> items
  ) {
  }

  @Override
  public void showTemplates(
      final List<FormTemplateItemViewModel> headerItems,
      final List<FormTemplateItemViewModel> contents
  ) {
    this.adapter.setItems(headerItems, contents);
  }

  @Override
  public void showSearchResults(final List<FormTemplateItemViewModel> searchResults) {
    // Results are shown without the header section; an empty header list makes the adapter drop
    // the title row.
    this.adapter.setItems(new ArrayList<>(), searchResults);
  }

  @Override
  public void clearTemplates() {
    this.adapter.clearItems();
  }

  @Override
  public void showLoading() {
    vgEmptyViewContainer.setVisibility(View.GONE);
    pbProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void showErrorDialogWithMessage(
      final int httpCode,
      final int subCode,
      final String message
  ) {
    showSnackbar(message);
  }

  public void putArguments(
      final ModuleType2 module,
      final AccessibleFormTemplatesConverter accessibleTemplates,
      final OnTemplateSelectedListener listener
  ) {
    final Bundle args = new Bundle();
    args.putParcelable(EXTRA_KEY_MODULE, module);
    args.putParcelable(EXTRA_KEY_ACCESSIBLE_TEMPLATES, accessibleTemplates);
    // The Bundle is what restoreArgs reads back in onCreate.
    super.setArguments(args);
    this.listener = listener;
  }

  @Override
  public void hideLoading() {
    // Reveals the empty-view container again once loading ends.
    vgEmptyViewContainer.setVisibility(View.VISIBLE);
    pbProgress.setVisibility(View.GONE);
  }

  @Override
  public void showErrorDialog(
      final int error_code,
      final int internal_error_code,
      final int message_id
  ) {
    showErrorToast(message_id);
  }

  @Override
  public void onTemplateChosen(final FormTemplateItemViewModel template) {
    if (this.listener != null) {
      listener.onTemplateSelected(template);
    }
    // The dialog closes whether or not a listener was set.
    dismissAllowingStateLoss();
  }

  public interface OnTemplateSelectedListener {

    void onTemplateSelected(FormTemplateItemViewModel template);
  }
}
