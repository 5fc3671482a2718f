/*
 * Feeds a list of change records into rows that show an id, a subject, an optional workspace
 * avatar and up to four user-chosen fields, plus a selection mark. The adapter loads the field
 * layout setting for the changes module when it is built and again on refreshListSetting, and it
 * hands each new row holder a back reference to itself. At bind time the holder asks that adapter
 * for the setting and turns its order map into a list of field names. It then builds one labelled
 * view per name and drops the first four into fixed slots on two lines. Load-more behaviour and
 * selection state come from the base adapters.
 */
package com.talnero.helpdesk.ui.user.change.adapter;

import ui.card.FieldTextView;

import change.ChangeListViewModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import account.ModuleType2;
import app.content.WorkspaceUiModel;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.common.util.ChangeListItemDefaultFields;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import ui.card.LabelValueView;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import ui.tracking.ViewEventTracker;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsCustomDisplayFieldsActivity;

import app.ticket.adapter.CustomizedTicketListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeListAdapter extends FSBaseWithLoadMoreAdapter {

    private final Context context;
    private final SettingsInteractor settingsInteractor;
    /**
     * Field choice and order for change rows. refreshListSetting replaces it and each holder reads
     * it at bind time, so a new value only reaches rows bound after the change.
     */
    private GenericListItemFieldCustomizationSetting listSetting;

    public ChangeListAdapter(Context context, List items, SettingsInteractor settingsInteractor) {
        super(items);
        this.context = context;
        this.settingsInteractor = settingsInteractor;
        // Read once here; later changes to the stored setting show only after refreshListSetting.
        listSetting = settingsInteractor.getCustomizedListViewSetting(ModuleType2.CHANGES.getType());
    }

    /**
     * Assumes every item is a ChangeListViewModel and every holder came from createItemViewHolder;
     * other types fail the casts.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder holder, int position) {
        ((ChangeItemViewHolder) holder).bind((ChangeListViewModel) items.get(position));
    }

    /**
     * Each holder keeps this adapter as its source of the field setting and the selection state.
     */
    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ChangeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_change_fsoptimized, parent, false), this, listSetting);
    }

    /**
     * Only replaces the stored setting; rows already on screen keep their fields until they are
     * bound again.
     */
    public void refreshListSetting() {
        listSetting = settingsInteractor.getCustomizedListViewSetting(ModuleType2.CHANGES.getType());
    }

    /**
     * loadedItemsCount picks the plural form and also fills the count placeholder, and the result
     * goes through TemplateRenderer before display.
     */
    @Override
    public String getLoadedResultsText(int loadedItemsCount) {
        return TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.changes_listing, loadedItemsCount, loadedItemsCount));
    }

    /**
     * ButterKnife fills this holder's views from the layout ids below. bind rebuilds all content
     * each time because holders are reused for other items.
     */
    public static class ChangeItemViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.subject)
        TextView tvSubject;
        @BindView(R.id.displayId)
        TextView tvDisplayId;
        @BindView(R.id.layout_line1)
        LinearLayout layoutLine1;
        @BindView(R.id.layout_line2)
        LinearLayout layoutLine2;
        /**
         * Slots for the first four custom fields; bind reveals layoutLine1 when it fills the first
         * slot and layoutLine2 when it fills the third.
         */
        @BindView(R.id.layout_field1)
        LinearLayout layoutField1;

        @BindView(R.id.layout_field2)
        LinearLayout layoutField2;

        @BindView(R.id.layout_field3)
        LinearLayout layoutField3;

        @BindView(R.id.layout_field4)
        LinearLayout layoutField4;

        /**
         * Tick and circle are alternatives, shown only in selection mode.
         */
        @BindView(R.id.selected_tick)
        ImageView selectedTick;

        @BindView(R.id.unselected_circle)
        ImageView unSelectedCircle;

        @BindView(R.id.workspace_avatar)
        UserAvatarView workspaceAvatarView;

        public ChangeItemViewHolder(View itemView, BaseSelectableAdapter adapter, GenericListItemFieldCustomizationSetting setting) {
            super(itemView, adapter);
            // The views must exist before bind runs, so they are bound in the constructor.
            bindViews();
        }

        // Field names in display order; the order map is keyed from 1.
        private List<String> getOrderedFieldNames(GenericListItemFieldCustomizationSetting customSetting) {
            // A null setting yields an empty list, so the row shows no custom fields. A key
            // missing from 1..size puts a null name in the list. Example: the map {1: a, 2: b}
            // gives [a, b].
            List<String> orderedFields = new ArrayList<>();
            if (customSetting != null) {
                for (int i = 1; i <= customSetting.getFieldsOrderMap()
                        .size(); i++) {
                    orderedFields.add(customSetting.getFieldsOrderMap()
                            .get(i));
                }
            }
            return orderedFields;
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Clears content left by an earlier item on a reused holder. Without it, old field views
         * would stack up in the slots and old lines or marks would stay visible.
         */
        private void resetViews() {
            layoutField1.removeAllViews();
            layoutField2.removeAllViews();
            layoutField3.removeAllViews();
            layoutField4.removeAllViews();
            layoutLine1.setVisibility(View.GONE);
            layoutLine2.setVisibility(View.GONE);
            ViewEventTracker.setTextValue(tvDisplayId, "");
            ViewEventTracker.setTextValue(tvSubject, "");
            selectedTick.setVisibility(View.GONE);
            unSelectedCircle.setVisibility(View.GONE);
        }

        private void bindWorkspaceAvatar(WorkspaceUiModel workspaceUiModel) {
            // A missing workspace hides the avatar, so a recycled row does not keep showing an
            // earlier one.
            if (workspaceUiModel != null) {
                workspaceUiModel.getName();
                workspaceAvatarView.setVisibility(View.VISIBLE);
                workspaceAvatarView.loadLargeAvatar(workspaceUiModel.getAvatarUrl(), workspaceUiModel.getName(), workspaceUiModel.getWorkspaceId());
            } else {
                workspaceAvatarView.setVisibility(View.GONE);
            }
        }

        /**
         * Rebuilds the row from scratch in this order: reset, resolve the field setting from the
         * owning adapter, fill the avatar, id and subject, add one view per ordered field, then
         * set the selection marks.
         */
        public void bind(ChangeListViewModel changeListViewModel) {
            resetViews();
            List<String> orderedFieldNames;
            GenericListItemFieldCustomizationSetting customizedSetting;
            BaseSelectableAdapter adapter = this.adapter;
            // Any adapter that is not a CustomizedTicketListAdapter is cast to ChangeListAdapter, so a holder
            // used with another adapter type fails here with ClassCastException.
            if (adapter instanceof CustomizedTicketListAdapter) {
                customizedSetting = ((CustomizedTicketListAdapter) adapter).getCustomizationSetting();
            } else if (adapter instanceof todoadapter.TodoAdapter) {
                customizedSetting = ((todoadapter.TodoAdapter) adapter).getChangeSetting();
            } else {
                customizedSetting = ((ChangeListAdapter) adapter).listSetting;
            }
            orderedFieldNames = getOrderedFieldNames(customizedSetting);

            bindWorkspaceAvatar(changeListViewModel.getMeta());

            // The display id gets a CHN- prefix; for example, a display id of 42 is shown as
            // CHN-42.
            ViewEventTracker.setTextValue(tvDisplayId, String.format("CHN-%s", changeListViewModel.getDisplayId()));
            tvDisplayId.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvSubject, changeListViewModel.getSubject());

            for (int pos = 0; pos < orderedFieldNames.size(); pos++) {
                String ordered_field = orderedFieldNames.get(pos);
                // The label text for the field, looked up by field name in a label map built from
                // the item's context.
                String fieldDisplayValue = SettingsCustomDisplayFieldsActivity.Companion.buildChangeFieldLabels(itemView.getContext())
                        .get(ordered_field);
                FrameLayout layoutItem = null;
                // Each known field name picks a view type and a model value. Owner and requester
                // use LabelValueView, the rest use FieldTextView, and an unmatched name leaves
                // layoutItem null.
                if (ChangeListItemDefaultFields.STATUS_NAME.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getStatus());
                } else if (ChangeListItemDefaultFields.IMPACT_NAME.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getGroupId());
                } else if (ChangeListItemDefaultFields.OWNER_NAME.getFieldName()
                        .equals(ordered_field)) {
                    // An absent owner name is shown as an empty string.
                    String agentName = (changeListViewModel.getOwnerName() != null && changeListViewModel.getOwnerName() != null) ? changeListViewModel.getOwnerName() : "";
                    FrameLayout agentNameView = new LabelValueView(itemView.getContext(), fieldDisplayValue, agentName);
                    layoutItem = agentNameView;
                } else if (ChangeListItemDefaultFields.CHANGE_TYPE.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getPriorityId());
                } else if (ChangeListItemDefaultFields.RISK_TYPE.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getOwnerId());
                } else if (ChangeListItemDefaultFields.REQUESTER_NAME.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new LabelValueView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getRequesterInformation());
                } else if (ChangeListItemDefaultFields.GROUP_NAME.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getGroupName());
                } else if (ChangeListItemDefaultFields.PRIORITY_NAME.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getPriorityName());
                } else if (ChangeListItemDefaultFields.APPROVAL_STATUS.getFieldName()
                        .equals(ordered_field)) {
                    layoutItem = new FieldTextView(itemView.getContext(), fieldDisplayValue, changeListViewModel.getOwnerType());
                }

                // The field's position in the ordered list picks the slot, and only the first four
                // names are added. Example: three names fill field1, field2 and field3 and show
                // both lines; a single name shows only line1.
                switch (pos) {
                    case 0:
                        layoutField1.addView(layoutItem);
                        layoutLine1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        layoutField2.addView(layoutItem);
                        break;
                    case 2:
                        layoutField3.addView(layoutItem);
                        layoutLine2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        layoutField4.addView(layoutItem);
                        break;
                }


            }
            // In selection mode the empty circle is the default and the tick replaces it for a
            // checked row. Outside selection mode both stay hidden from resetViews.
            if (adapter.isSelectionMode()) {
                unSelectedCircle.setVisibility(View.VISIBLE);
                selectedTick.setVisibility(View.GONE);
                if (adapter.isItemChecked(getAdapterPosition())) {
                    selectedTick.setVisibility(View.VISIBLE);
                    unSelectedCircle.setVisibility(View.GONE);
                }
            }
            // The selected state follows the checked flag whether or not selection mode is on.
            if (adapter.isItemChecked(getAdapterPosition())) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }

        }
    }
}
