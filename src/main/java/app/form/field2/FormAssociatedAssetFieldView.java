/*
 * Form field that lets the user attach assets to an AssociateAssetFieldViewModel and shows the
 * chosen ones in a list. The add button opens an AssetScanNAddChooserFragment, and its callbacks
 * merge the picked assets into the model by id and redraw through refreshUi. Clicking a listed
 * asset removes it from both the adapter and the model. model2 is the model object cast to its
 * concrete type and is cached again on every model update. The field's editable flag decides
 * whether the button and list accept input and which colors and background they use.
 */
package app.form.field2;

import app.form.AssociateAssetFieldViewModel;
import app.form.FormFieldViewModel;
import app.ui.binding.FormAssociatedAssetFieldBinding;
import asset.model.AssetListItemViewModel;
import app.action.model.FormFieldFactory;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.ClickableItemAdapter;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetScanNAddChooserFragment;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormAssociatedAssetFieldView extends FormFieldView implements ClickableItemAdapter.OnAssetClickListener, AssetScanNAddChooserFragment.AssetSelectionListener {

    /**
     * The model field cast to AssociateAssetFieldViewModel; checkFieldModel sets it, so it is
     * valid only after that has run.
     */
    private AssociateAssetFieldViewModel model2;
    private FormAssociatedAssetFieldBinding binding;
    /**
     * Set each time showAssetChooser runs; both selection callbacks dismiss it, so they rely on
     * the chooser having been shown first.
     */
    private AssetScanNAddChooserFragment chooserFragment;
    /**
     * Package-visible list adapter with stable ids; this view is its click listener, so a row
     * click arrives at onItemClick.
     */
    ClickableItemAdapter adapter;
    private Context context;

    /**
     * Order matters: checkFieldModel caches model2, setupViews inflates binding and creates
     * adapter, and only then can listeners be bound and refreshUi read all three.
     */
    public FormAssociatedAssetFieldView(Context context, FormFieldViewModel model, String deviceLocale) {
        super(context, model, deviceLocale);
        this.context = context;
        checkFieldModel();
        setupViews();
        bindListeners();
        refreshUi();
    }

    /**
     * The adapter is only repopulated when there are items. An empty list clears the adapter and
     * hides the label and divider.
     */
    private void refreshUi() {
        updateHeader();

        List items = this.model2.getItems();

        if (!items.isEmpty()) {
            binding.selectedDivider.setVisibility(View.VISIBLE);
            binding.selectedLabel.setVisibility(View.VISIBLE);
            // The label carries the item count; for example, three assets format the
            // selected-label string with 3.
            ViewEventTracker.setTextValue(
                    binding.selectedLabel,
                    TemplateRenderer.INSTANCE.render(String.format(context.getString(R.string.default_asset_label_selected), items.size()))
            );
            // refreshUi runs again on every model update, so clearing first makes the adapter hold
            // just the model's current items.
            adapter.clearItems();
            adapter.addItems(items);
        } else {
            adapter.clearItems();
            binding.selectedLabel.setVisibility(View.GONE);
            binding.selectedDivider.setVisibility(View.GONE);
        }

        binding.assetList.setEnabled(this.model.isEditable());
        if (this.model.isEditable()) {
            // Editable lists have no background; read-only ones get the half-gray drawable as
            // their disabled look.
            binding.assetList.setBackground(null);
        } else {
            final Drawable background = getResources().getDrawable(R.drawable.half_background_gray);
            binding.assetList.setBackground(background);
        }
    }

    private void bindListeners() {
        binding.addAssetButton.setOnClickListener(this::onAddClick);
    }

    /**
     * Throws ClassCastException for any other model type, so a wrong model fails at construction
     * rather than at the first use of model2.
     */
    private void checkFieldModel() {
        if (!(model instanceof AssociateAssetFieldViewModel)) {
            throw new ClassCastException("To construct FormAssociatedAssetFieldView field, you need to pass FormAssociatedAssetFieldViewModel");
        }
        model2 = (AssociateAssetFieldViewModel) model;
    }

    private void setupViews() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The last argument is true, so the inflated layout is attached as a child of this view.
        binding = FormAssociatedAssetFieldBinding.inflate(LayoutInflater.from(context), this, true);
        binding.assetList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClickableItemAdapter(new ArrayList(), this);
        adapter.setHasStableIds(true);
        binding.assetList.setAdapter(adapter);
    }

    /**
     * Runs on model updates: checks the model field's type again, caches it in model2, then
     * redraws.
     */
    private void reload() {
        checkFieldModel();
        refreshUi();
    }

    private void onAddClick(View v) {
        ViewEventTracker.onViewClick(v);
        showAssetChooser();
    }

    private void updateHeader() {
        // The button text is the rendered title passed through formatLabel together with whether
        // the field is both required and editable.
        CharSequence labelText = FormFieldFactory.formatLabel(
                TemplateRenderer.INSTANCE.render(context.getString(R.string.default_asset_label_title)),
                model2.isRequiredAndEditable(),
                getContext()
        );

        ViewEventTracker.setTextValue(binding.addAssetButton, labelText);
        binding.addAssetButton.setEnabled(model.isEditable());
        if (model.isEditable()) {

            // The editable state takes its icon tint and text color from theme attributes given as
            // raw ids; the disabled branch below uses the named disable-state attributes.
            ColorStateList colorStateList = MaterialColors.getColorStateListOrNull(
                    binding.addAssetButton.getContext(), 2130968952
            );
            binding.addAssetButton.setTextColor(MaterialColors.getColor(binding.addAssetButton, 2130968966));
            binding.addAssetButton.setIconTint(colorStateList);

        } else {

            ColorStateList colorStateList = MaterialColors.getColorStateListOrNull(
                    binding.addAssetButton.getContext(), R.attr.view_disable_state_color
            );
            binding.addAssetButton.setTextColor(MaterialColors.getColor(binding.addAssetButton, R.attr.label_disable_state_color));
            binding.addAssetButton.setIconTint(colorStateList);
        }
    }

    @Override
    public void onAssetAlreadyAdded() {
        // Dismisses the chooser and reports that the asset is already associated, leaving the
        // model unchanged.
        chooserFragment.dismiss();
        Toast.makeText(context, TemplateRenderer.INSTANCE.render(context.getString(R.string.asset_association_already_associated)), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel model) {
        reload();
    }

    @Override
    public void onAssetsAdded(ArrayList list) {
        chooserFragment.dismiss();
        List itemsCurrent = model2.getItems();
        // Ids of the assets already on the field; only picked items whose id is absent here are
        // appended. Example: existing A and B, picked B and C, so only C is added and the
        // single-selection toast shows.
        Set existingIds = new HashSet();
        for (AssetListItemViewModel item : (List<AssetListItemViewModel>) itemsCurrent) {
            existingIds.add(item.getId());
        }
        boolean addedNewItems = false;
        for (AssetListItemViewModel item : (ArrayList<AssetListItemViewModel>) list) {
            if (!existingIds.contains(item.getId())) {
                itemsCurrent.add(item);
                addedNewItems = true;
            }
        }
        // The list from getItems is extended and handed back through setItems before refreshUi
        // redraws from the model.
        model2.setItems(itemsCurrent);
        refreshUi();
        // If nothing new was added but something was picked, for example only A again, the
        // already-associated toast shows; an empty pick shows no toast.
        if (addedNewItems) {
            Toast.makeText(context, TemplateRenderer.INSTANCE.render(context.getString(R.string.default_asset_single_selection)), Toast.LENGTH_SHORT).show();
        } else if (!list.isEmpty()) {
            Toast.makeText(context, TemplateRenderer.INSTANCE.render(context.getString(R.string.asset_association_already_associated)), Toast.LENGTH_SHORT).show();
        }
    }

    public void showAssetChooser() {

        chooserFragment = AssetScanNAddChooserFragment.create(
                model2.getPicker(), this, model2.getItems(), model2.isActive()
        );

        // Casts context to AppCompatActivity to reach its fragment manager, so this view must be
        // created with an activity context of that type.
        chooserFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), chooserFragment.getTag());

    }

    @Override
    public void onItemClick(AssetListItemViewModel item) {
        // Clicks are ignored while the field is not editable. The count label is updated here
        // directly rather than through refreshUi; for example, removing one of 3 assets relabels
        // it with 2.
        if (adapter != null && model.isEditable()) {
            adapter.removeItem(item);
            List items = model2.getItems();
            items.remove(item);
            model2.setItems(items);

            if (items.isEmpty()) {
                binding.selectedDivider.setVisibility(View.GONE);
                binding.selectedLabel.setVisibility(View.GONE);
            } else {
                binding.selectedDivider.setVisibility(View.VISIBLE);
                binding.selectedLabel.setVisibility(View.VISIBLE);

                ViewEventTracker.setTextValue(
                        binding.selectedLabel,
                        TemplateRenderer.INSTANCE.render(String.format(context.getString(R.string.default_asset_label_selected), items.size()))
                );
            }
        }
    }

    @Override
    public void setError(@Nullable String error) {
        // A null error clears the text and hides it; any other value, even an empty one, is shown.
        if (error != null) {
            ViewEventTracker.setTextValue(binding.errorLayout.errorText, error);
            binding.errorLayout.errorText.setVisibility(VISIBLE);
        } else {
            ViewEventTracker.setTextValue(binding.errorLayout.errorText, "");
            binding.errorLayout.errorText.setVisibility(GONE);
        }
    }
}
