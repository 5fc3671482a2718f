/*
 * Backs a load-more list of selectable CIs, where each row shows a name, a used-by field, an
 * optional CI type field and a tick when the row is selected. Selected rows are tracked by adapter
 * position. toggleSelection flips one position and redraws that row, and bind reads the set to
 * apply the row's selected state and tick. clearItems empties the set along with the items, so old
 * positions cannot mark newly loaded rows. getSelectedCount and getSelectedIds expose the
 * selection to callers.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.template.TemplateRenderer;

import asset.model.AssetListItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.card.FieldTextView;
import ui.card.LabelValueView;
import ui.tracking.ViewEventTracker;

public class CIItemListAdapter extends FSBaseWithLoadMoreAdapter {
    private Context context;
    /**
     * Holds only selected positions, each mapped to true. Unselected positions are deleted, so
     * size() is the selection count.
     */
    private SparseBooleanArray selectedPositions;

    public CIItemListAdapter(Context context, List items) {
        super(items);
        this.context = context;
        selectedPositions = new SparseBooleanArray();
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CIItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_ci_associated, parent, false));
    }

    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder holder, int position) {
        CIItemViewHolder itemViewHolder = (CIItemViewHolder) holder;
        AssetListItemViewModel item = (AssetListItemViewModel) items.get(position);
        itemViewHolder.bind(item);
    }

    @Override
    public String getLoadedResultsText(int count) {
        // The count both picks the plural form and fills it in, for example 3 gives the plural
        // text with 3. The chosen string is then passed through TemplateRenderer.INSTANCE.render.
        return TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.assets, count, count));
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List getSelectedIds() {
        // Returns the selected positions in ascending key order; with nothing selected, the list
        // is empty.
        List selectedIds = new ArrayList<Integer>(selectedPositions.size());

        for (int i = 0; i < selectedPositions.size(); i++) {
            selectedIds.add(selectedPositions.keyAt(i));
        }

        return selectedIds;
    }

    public void toggleSelection(int pos) {
        // Deleting an entry instead of storing false keeps the set's size equal to the number of
        // selected rows.
        if (selectedPositions.get(pos, false)) {
            selectedPositions.delete(pos);
        } else {
            selectedPositions.put(pos, true);
        }

        // Triggers a rebind of that row so the tick and the selected state follow the change.
        notifyItemChanged(pos);
    }

    @Override
    public void clearItems() {
        super.clearItems();
        // Positions index into the item list, so they are cleared together with it. If they were
        // kept, rows loaded later at the same positions would show as selected.
        selectedPositions.clear();
    }

    class CIItemViewHolder extends BaseSelectableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_line_1)
        LinearLayout layoutLine1;
        @BindView(R.id.layout_line_2)
        LinearLayout layoutLine2;
        @BindView(R.id.layout_field_1)
        LinearLayout layoutField1;
        @BindView(R.id.layout_field_2)
        LinearLayout layoutField2;
        @BindView(R.id.selected_tick)
        ImageView selectedTick;

        private CIItemViewHolder(View itemView) {
            super(itemView, CIItemListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            ViewEventTracker.setTextValue(tvName, "");
            layoutField1.removeAllViews();
            layoutField2.removeAllViews();
            // Both lines are hidden and the field containers emptied, so a recycled row shows only
            // what this bind adds.
            layoutLine1.setVisibility(View.GONE);
            layoutLine2.setVisibility(View.GONE);
            itemView.setSelected(false);
        }

        void bind(AssetListItemViewModel item) {
            resetViews();
            // Top padding is forced to 0, while the left, right and bottom padding keep their
            // current values.
            itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());
            ViewEventTracker.setTextValue(tvName, item.getName());
            // A null used-by shows "--", while an empty string is shown as it is, unlike the CI
            // type check below.
            String usedBy = "--";
            if(item.getUsedBy() != null) {
                usedBy = item.getUsedBy();
            }
            LabelValueView usedByView = new LabelValueView(itemView.getContext(), itemView.getContext().getString(R.string.asset_ci_used_by_label), usedBy);
            layoutField1.addView(usedByView);

            String ciTypeName = item.getCiTypeName();
            // The CI type field is added only for a non-null, non-empty name; otherwise
            // layoutField2 stays empty.
            if (ciTypeName != null && !ciTypeName.isEmpty()) {
                FieldTextView ciType = new FieldTextView(itemView.getContext(), TemplateRenderer.INSTANCE.render(itemView.getContext().getString(R.string.asset_ci_type)), ciTypeName);
                layoutField2.addView(ciType);
            }

            // Only the first line is shown; layoutLine2 stays hidden as resetViews left it.
            layoutLine1.setVisibility(View.VISIBLE);

            // Both branches set the selected state and the tick together, so a recycled row cannot
            // keep a tick from a different position.
            if (selectedPositions.get(getAdapterPosition(), false)) {
                itemView.setSelected(true);
                selectedTick.setVisibility(View.VISIBLE);
            } else {
                itemView.setSelected(false);
                selectedTick.setVisibility(View.GONE);
            }
        }
    }
}
