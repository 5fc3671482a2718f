/*
 * Shows one service catalog item in a scrolling card, with its icon, name, optional cost, an HTML
 * description that collapses to three lines behind a more/less toggle, and a form built from the
 * item's field models. The item model and a validate-on-load flag travel in the arguments bundle.
 * They are read in onCreate, before the injected presenter is built for that item. bindItem fills
 * the views once the presenter calls showItemDetail, and field edits flow to the presenter, which
 * can push changes back through updateField. The add button validates the fields in order and
 * hands the item's display id and collected models to the parent fragment, which must implement
 * ItemSubmitListener.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.action.model.FormFieldFactory;

import app.user.navigation.HtmlUtils;
import app.user.navigation.UrlImageGetter;
import app.user.navigation.ViewUtils;

import app.base2.BaseFragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.form.FormFieldViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormDynamicFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import imageloader.ImageLoader;
import app.customer.view2.ItemDetailView;
import app.notifications.ItemRepository;
import presentation.AdditionalItemPresenter;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import talnero.form.state.MultiAutoCompleteFieldValidator;
import ui.tracking.ViewEventTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceCatalogAdditionalItemFragment extends BaseFragment
    implements ItemDetailView, FormFieldView.ValueChangeListener,
    ItemRepository {
  @BindView(R.id.vgRoot) ViewGroup vgRoot;
  @BindView(R.id.svItemContainer) ScrollView svItemContainer;
  @BindView(R.id.nivIcon) FDNetworkImageView nivIcon;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.tvCost) TextView tvCost;
  @BindView(R.id.tvDescription) TextView tvDescription;
  @BindView(R.id.tvShowMoreLess) TextView tvShowMoreLess;
  @BindView(R.id.vgFormFieldsHolder) ViewGroup vgFormFieldsHolder;
  @BindView(R.id.pbProgress) ProgressBar pbProgress;
  @BindView(R.id.addActionButton) FloatingActionButton addActionButton;
  private View rootView;
  private Unbinder unbinder;
  @Inject AdditionalItemPresenter presenter;
  /**
   * Passed to UrlImageGetter so images embedded in the description HTML are loaded into
   * tvDescription.
   */
  @Inject ImageLoader formConfig;
  private ServiceCatalogItemDetailViewModel itemDetail;
  private boolean validateOnLoad;
  private ItemSubmitListener listener;
  /**
   * Field views keyed by field id, in the order the item model lists them. It stays null until
   * bindItem sees a non-null field map, so clearFieldErrors, collectFormModels, applyFieldUpdate
   * and validateFields check it first.
   */
  private Map<String, FormFieldView> formFields;
  /**
   * True while the description shows all its lines. toggleDescription flips it, and
   * updateShowMoreVisibility resets it to false.
   */
  private boolean descriptionExpanded;

  /**
   * The item and flag go into the arguments bundle rather than fields, so they survive re-creation
   * and are read back in onCreate.
   */
  public static ServiceCatalogAdditionalItemFragment newInstance(
      ServiceCatalogItemDetailViewModel itemDetailViewModel, boolean validateOnLoad) {
    ServiceCatalogAdditionalItemFragment fragment =
        new ServiceCatalogAdditionalItemFragment();
    fragment.putArguments(itemDetailViewModel, validateOnLoad);

    return fragment;
  }

  /**
   * Clears errors left by an earlier submit, since validateFields marks only the first invalid
   * field it meets and would otherwise leave stale errors on fields that are now valid.
   */
  private void clearFieldErrors() {
    if (formFields != null) {
      for (FormFieldView field : formFields.values()) {
        field.setError(null);
      }
    }
  }

  /**
   * Returns null when no fields were bound. Otherwise it returns a new insertion-ordered map from
   * field id to each view's current model, skipping entries with a null id or view, so the
   * listener gets fields in form order.
   */
  private Map<String, FormFieldViewModel> collectFormModels() {
    Map<String, FormFieldViewModel> modelHashMap = null;
    if (formFields != null) {
      modelHashMap = new LinkedHashMap<>();
      for (Map.Entry<String, FormFieldView> entry : formFields.entrySet()) {
        String id = entry.getKey();
        FormFieldView fieldView = entry.getValue();
        if (id != null && fieldView != null) {
          modelHashMap.put(id, fieldView.getFormFieldModel());
        }
      }
    }

    return modelHashMap;
  }

  private void putArguments(ServiceCatalogItemDetailViewModel itemDetailViewModel,
      boolean validateOnLoad) {
    Bundle args = new Bundle();

    // These keys must match the ones read in restoreArguments.
    args.putParcelable("item_detail_vm", itemDetailViewModel);
    args.putBoolean("is_validate_fields_on_load", validateOnLoad);

    setArguments(args);
  }

  /**
   * A null bundle leaves itemDetail null and validateOnLoad false, and the presenter component in
   * onCreate is then created with a null item.
   */
  private void restoreArguments(Bundle bundle) {
    if (bundle != null) {
      itemDetail =
          bundle.getParcelable("item_detail_vm");
      validateOnLoad = bundle.getBoolean("is_validate_fields_on_load");
    }
  }

  @Override protected int getLayoutResId() {
    return R.id.flContainer;
  }

  @Override protected View getContentView() {
    return vgRoot;
  }

  /**
   * The toggle is underlined by combining the description's paint flags with the underline flag.
   * It stays hidden until updateShowMoreVisibility finds the text takes more than three lines.
   */
  private void initShowMoreLess() {
    tvShowMoreLess.setPaintFlags(tvDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvShowMoreLess.setVisibility(View.GONE);
  }

  @OnClick(R.id.tvShowMoreLess)
  public void onShowMoreLessClicked() {
    toggleDescription();
  }

  @OnClick(R.id.addActionButton)
  public void onAddItemClicked() {
    submitItems();
  }

  /**
   * Alternates between three lines with the "more" label and unlimited lines with the "less"
   * label, so the label always names the next action.
   */
  private void toggleDescription() {
    if (descriptionExpanded) {
      tvDescription.setMaxLines(3);

      ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.more));
      descriptionExpanded = false;
    } else {
      tvDescription.setMaxLines(Integer.MAX_VALUE);

      ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.less));
      descriptionExpanded = true;
    }
  }

  /**
   * With a null model no view is touched and only the presenter is notified. Otherwise the header,
   * the description and the form are filled, and the form can be validated at once.
   */
  private void bindItem(ServiceCatalogItemDetailViewModel vm) {
    if (vm != null) {
      addActionButton.setVisibility(View.VISIBLE);
      // The same placeholder is used while the icon loads and when it fails.
      nivIcon.showImage(vm.getIconUrl(), R.drawable.category_placeholder, R.drawable.category_placeholder,
          null);

      ViewEventTracker.setTextValue(tvName, vm.getName());

      if (vm.isCostVisible()) {
        tvCost.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(tvCost, vm.getDisplayCost());
      } else {
        tvCost.setVisibility(View.GONE);
      }

      // The description starts at four lines; after layout, updateShowMoreVisibility collapses it
      // to three when it takes more than three.
      tvDescription.setMaxLines(4);

      // Links in the rendered HTML are made clickable by LinkMovementMethod below.
      final UrlImageGetter getter = new UrlImageGetter(getContext(), formConfig, tvDescription);
      ViewEventTracker.setTextValue(tvDescription,
          HtmlUtils.fromHtmlWithImages(vm.getDescriptionHtml(), getter));
      tvDescription.setMovementMethod(LinkMovementMethod.getInstance());

      //fields
      if (vm.getFields() != null) {
        // A DYNAMIC_FIELD model gets a FormDynamicFieldView, and every other model goes through
        // FormFieldFactory. A null result from the factory drops that field, so no entry is made
        // for its id.
        formFields = new LinkedHashMap<>();
        for (Map.Entry<String, FormFieldViewModel> entry : ((Map<String, FormFieldViewModel>) vm.getFields()).entrySet()) {
          if (entry.getKey() != null && entry.getValue() != null) {
            String id = entry.getKey();
            FormFieldViewModel model = entry.getValue();
            FormFieldView formField;
            if ("DYNAMIC_FIELD".equals(model.getDomType())) {
              formField =
                  new FormDynamicFieldView(getContext(), model, "service_catalog",
                      getChildFragmentManager());
            } else {
              formField = FormFieldFactory.create(getContext(), getChildFragmentManager(), model,
                  "service_catalog", this);
            }

            if (formField != null) {
              // Each kept field reports edits to onValueChanged.
              formField.setOnFormFieldValueChangeListener(this);
              formFields.put(id, formField);
            }
          }
        }
        //add fields to holder
        for (FormFieldView field : formFields.values()) {
          // Views are added in map order, so the form shows fields in the order the item model
          // gives them.
          vgFormFieldsHolder.addView(field);
        }
      }

      // The line count is only known after the text view has been laid out, so the check is posted
      // to run after layout rather than called here.
      tvDescription.post(new Runnable() {
        @Override public void run() {
          updateShowMoreVisibility();
        }
      });

      // Set only for the page the holder selected, so the first invalid field is marked and
      // scrolled to as soon as that page is shown.
      if (validateOnLoad) {
        validateFields();
      }
    }

    // Called whether or not the model was null.
    presenter.onItemDetailShown();
  }

  /**
   * Ids that are not in formFields are ignored. For a known id the view rebinds to the new model
   * and is hidden or shown according to the model's hidden flag.
   */
  private void applyFieldUpdate(String id, FormFieldViewModel model) {
    if (formFields != null && formFields.containsKey(id)) {
      FormFieldView formField = formFields.get(id);
      formField.bindModel(model);

      if (model.isHidden()) {
        formField.setVisibility(View.GONE);
      } else {
        formField.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * tvDescription is null once the view is unbound, so a posted check that runs after
   * onDestroyView does nothing. For example, text laid out in six lines gets three lines, the
   * "more" label and a visible toggle; text of two lines leaves the toggle hidden.
   */
  private void updateShowMoreVisibility() {
    if (tvDescription != null) {
      if (tvDescription.getLineCount() > 3) {
        tvDescription.setMaxLines(3);
        ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.more));
        tvShowMoreLess.setVisibility(View.VISIBLE);

        descriptionExpanded = false;
      } else {
        tvShowMoreLess.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Walks the fields in map order and stops at the first one whose model is invalid. That field
   * gets an error, the scroll view moves to it, and false is returned; fields after it are not
   * checked. An item with no fields, or with all fields valid, gives true.
   */
  private boolean validateFields() {
    if (formFields != null) {
      for (FormFieldView field : formFields.values()) {
        if (!field.getFormFieldModel().isValid()) {
          // Fields validated by MultiAutoCompleteFieldValidator get a location-specific message; all others get
          // the generic required message.
          if (field.getFormFieldModel()
              .getValidator() instanceof MultiAutoCompleteFieldValidator) {
            field.setError(getString(
                R.string.servicecatalogformfield_required_error_location_text));
          } else {
            field.setError(getString(R.string.form_field_required_base_error));
          }
          ViewUtils.scrollToView(svItemContainer, field);

          return false;
        }
      }
    }

    return true;
  }

  /**
   * Updates the field
   *
   * @param string       the form field id
   * @param formFieldViewModel        the update model
   */
  @Override public void updateField(String fieldName, FormFieldViewModel formFieldViewModel) {
    applyFieldUpdate(fieldName, formFieldViewModel);
  }

  @Override public void onValueChanged(FormFieldViewModel fieldModel) {
    // Every edit goes to the presenter, which can push field updates back through updateField.
    presenter.onFormFieldValueChanged(fieldModel);
  }

  @Override public String getWorkspaceId() {
    return null;
  }

  /**
   * Treats filter as a field id and returns that field's model as domain models, or null when no
   * view is stored under that id.
   */
  @Override public List loadItems(String filter) {
    FormFieldView fieldView = formFields.get(filter);
    if (fieldView != null) {
      return fieldView.getFormFieldModel()
          .toDomainModels();
    }

    return null;
  }

  /**
   * Shows the progress view
   */
  @Override public void showProgress() {
    pbProgress.setVisibility(View.VISIBLE);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * The parent fragment is cast to ItemSubmitListener, so this fragment has to be added as a child
   * of a fragment that implements it. onDetach clears the reference.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);

    listener = (ItemSubmitListener) getParentFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This must run before injection, because the component is created with itemDetail.
    restoreArguments(getArguments());
    TalneRoApp.from(getContext())
        .getUserComponent()
        .additionalItemComponentFactory()
        .create(itemDetail)
        .inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_service_catalog_additional_item, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    initShowMoreLess();
    // From here on the presenter may call back into this view, including showItemDetail and
    // updateField.
    presenter.attachView(this);

    return rootView;
  }

  @Override public void onDestroyView() {
    // Detaching before unbinding keeps presenter callbacks from reaching view fields that unbind
    // sets to null.
    presenter.detachView();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void onDetach() {
    super.onDetach();

    listener = null;
  }

  /**
   * Hides the progress view
   */
  @Override public void hideProgress() {
    pbProgress.setVisibility(View.GONE);
  }

  /**
   * Shows the item details
   *
   * @param customer the item detail view model
   */
  @Override public void showItemDetail(ServiceCatalogItemDetailViewModel itemDetail) {
    bindItem(itemDetail);
  }

  /**
   * Nothing is sent when validation fails, or when the listener or item is null; otherwise the
   * item's display id and the field models go to the listener.
   */
  public void submitItems() {
    clearFieldErrors();
    if (validateFields()) {
      if (listener != null && itemDetail != null) {
        listener.onItemsSubmitted(itemDetail.getDisplayId(), collectFormModels());
      }
    }
  }

  /**
   * Implemented by the parent fragment. formData is null when the item had no field map.
   */
  public interface ItemSubmitListener {
    void onItemsSubmitted(String displayId, Map<String, FormFieldViewModel> formData);
  }
}
