/*
 * Shows one add-on item of a service catalog request as a row with icon, name, HTML description
 * and checkbox, and reports user choices to an OnAdditionalItemCheckedListener. Construction
 * inflates the layout, binds the view model's values and only then registers the checked listener.
 * Checking the box, or calling selectItem, notifies the listener with true. Clicking the row
 * notifies it with false. updateItemModels stores fields edited elsewhere and ticks the box while
 * the checkListenerEnabled flag keeps handleCheckedChange from reacting.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.customviews;

import app.user.navigation.HtmlUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.form.FormFieldViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;

import java.util.Map;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

import ui.tracking.ViewEventTracker;

public class ServiceCatalogAdditionalItemView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.niv_icon) FDNetworkImageView nivIcon;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.cb_additional_item)
    CheckBox cbAddItem;

    private ServiceCatalogItemDetailViewModel itemViewModel;
    private OnAdditionalItemCheckedListener itemClickListener;
    /**
     * False only inside checkItemSilently; while false, handleCheckedChange ignores every change.
     */
    private boolean checkListenerEnabled = true;

    public ServiceCatalogAdditionalItemView(@NonNull Context context,
                                            @NonNull ServiceCatalogItemDetailViewModel itemViewModel, OnAdditionalItemCheckedListener listener) {
        super(context);
        this.itemViewModel = itemViewModel;
        this.itemClickListener = listener;
        inflateLayout(context);
        bindItemViewModel(itemViewModel);
        // Registered after bindItemViewModel, so the setChecked calls made by the first bind
        // happen before this view is listening.
        setupCheckBox();
    }

    private void setupCheckBox() {
        ViewEventTracker.setOnCheckedChangeListener(cbAddItem, this);
    }

    private void inflateLayout(Context context) {
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Inflates into this FrameLayout itself, and ButterKnife then binds this view's fields
        // from its own children.
        inflate(context, R.layout.layout_additional_service_catalog_item, this);
        ButterKnife.bind(this, this);
    }

    private void applyItemModels(Map itemFields) {
        itemViewModel.setFields(itemFields);
        // The stored fields replace the old ones, and the box is ticked without the validity check
        // that a user check would run.
        checkItemSilently();
    }

    private void handleCheckedChange(boolean isChecked) {
        // Only a change to checked is handled; unchecking the box notifies nobody.
        if (checkListenerEnabled && isChecked) {
            if (!allItemsValid()) {
                // When any field is invalid, the box is unchecked again, but the listener below is
                // still notified with true in both cases.
                ViewEventTracker.setChecked(cbAddItem, false);
            }
            notifyItemClicked(true);
        }
    }

    private void bindItemViewModel(ServiceCatalogItemDetailViewModel item) {
        nivIcon.showImage(item.getIconUrl(), R.drawable.ic_service_catalog_default_icon_dark,
            R.drawable.ic_service_catalog_default_icon_dark, null);
        ViewEventTracker.setTextValue(tvName, item.getName());
        // With no HTML description, tvDescription is left as it was, so a later rebind through
        // updateItemViewModel keeps the older text.
        if (item.getDescriptionHtml() != null) {
            ViewEventTracker.setTextValue(tvDescription, HtmlUtils.fromHtml(item.getDescriptionHtml()));
        }
        if (item.isVisible()) {
            setVisibility(View.VISIBLE);
            // A visible mandatory item is always shown checked and locked; a visible optional one
            // starts unchecked.
            if (item.isMandatory()) {
                ViewEventTracker.setChecked(cbAddItem, true);
                cbAddItem.setEnabled(false);
            } else {
                ViewEventTracker.setChecked(cbAddItem, false);
                cbAddItem.setEnabled(true);
            }
        } else {
            setVisibility(View.GONE);
        }
        // For optional items the model's enabled flag overrides the branch above; for example,
        // visible, optional and not enabled ends up unchecked and disabled.
        if (!item.isMandatory()) cbAddItem.setEnabled(item.isEnabled());
    }

    // Checks the box without running handleCheckedChange
    private void checkItemSilently() {
        // This relies on the checked listener running synchronously inside setChecked, so the flag
        // is still false when handleCheckedChange runs.
        checkListenerEnabled = false;
        ViewEventTracker.setChecked(cbAddItem, true);
        checkListenerEnabled = true;
    }

    private void notifyItemClicked(boolean isChecked) {
        if (itemClickListener != null) {
            itemClickListener.onAdditionalItemChecked(itemViewModel.getDisplayId(), isChecked);
        }
    }

    private boolean allItemsValid() {
        if (itemViewModel.getFields() != null) {
            // The raw map's values are cast to FormFieldViewModel. A null fields map, or an empty
            // one, counts as all valid.
            for (FormFieldViewModel vm : (java.util.Collection<FormFieldViewModel>) itemViewModel.getFields().values()) {
                if (!vm.isValid()) return false;
            }
        }
        return true;
    }

    public boolean isItemChecked() {
        return cbAddItem.isChecked();
    }

    public void updateItemModels(Map itemFields) {
        applyItemModels(itemFields);
    }

    @NonNull
    public ServiceCatalogItemDetailViewModel getItemViewModel() {
        return itemViewModel;
    }

    public void selectItem() {
        // Notifies with true, like a user check that passed, but leaves the checkbox as it is.
        notifyItemClicked(true);
    }

    public void updateItemViewModel(ServiceCatalogItemDetailViewModel itemViewModel) {
        bindItemViewModel(itemViewModel);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewEventTracker.onCheckedChanged(buttonView, isChecked);
        // Every change is still reported to ViewEventTracker, but when the model is not enabled it
        // never reaches handleCheckedChange.
        if (itemViewModel.isEnabled()) {
            handleCheckedChange(isChecked);
        }
    }

    @OnClick(R.id.ll_add_subitem)
    public void onItemClicked() {
        // A mandatory item reacts to row clicks even when not enabled. A row click skips
        // validation and does not touch the checkbox.
        if ( itemViewModel.isEnabled() ||
        itemViewModel.isMandatory()) {
            notifyItemClicked(false);
        }
    }

    public interface OnAdditionalItemCheckedListener {
        /**
         * couldEditFields is true from a check or from selectItem, and false from a row click.
         */
        void onAdditionalItemChecked(String itemId, boolean couldEditFields);
    }
}
