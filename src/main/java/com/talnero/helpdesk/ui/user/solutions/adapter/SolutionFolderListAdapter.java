/*
 * Shows solution folders as selectable rows in a paged list. The base adapter holds the items and
 * load-more behaviour and calls createItemViewHolder and bindItemViewHolder. Each row is inflated
 * from a layout and its views are bound with ButterKnife, and bind fills the name and description
 * from the folder view model at that position. The context kept at construction is used only to
 * build the plural "loaded" text.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import app.solutions.viewmodel.SolutionFolderItemViewModel;
import ui.tracking.ViewEventTracker;

import java.util.List;

public class SolutionFolderListAdapter extends FSBaseWithLoadMoreAdapter {
    private Context context;

    public SolutionFolderListAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder viewHolder, int position) {
        // Every item must be a SolutionFolderItemViewModel and every holder must come from
        // createItemViewHolder; anything else throws ClassCastException.
        SolutionFolderViewHolder solutionFolderViewHolder = (SolutionFolderViewHolder) viewHolder;
        solutionFolderViewHolder.bind((SolutionFolderItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int position) {
        return new SolutionFolderViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.entry_solution_folder_selectable, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int loadedItems) {
        // The count both picks the plural form and fills its placeholder, so 1 gives the singular
        // string and 3 gives the plural one with 3 inserted.
        return context.getResources()
                .getQuantityString(R.plurals.solution_folders_loaded, loadedItems, loadedItems);
    }

    class SolutionFolderViewHolder extends BaseSelectableViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.folder_desc_tv)
        TextView folderDescTv;

        private SolutionFolderViewHolder(View itemView) {
            super(itemView, SolutionFolderListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void clearFields() {
            ViewEventTracker.setTextValue(tvName, "");
            ViewEventTracker.setTextValue(folderDescTv, "");
        }

        void bind(SolutionFolderItemViewModel solutionItemViewModel) {
            // Rows are recycled, so the fields are emptied first to keep text from a previously
            // bound folder out of this row.
            clearFields();
            ViewEventTracker.setTextValue(tvName, solutionItemViewModel.getName());
            // A missing description is shown as an empty string instead of being passed on as
            // null.
            String folderDescription = solutionItemViewModel.getDescription() != null ? solutionItemViewModel.getDescription() : "";
            ViewEventTracker.setTextValue(tvName, solutionItemViewModel.getName());
            ViewEventTracker.setTextValue(folderDescTv, folderDescription);
        }
    }
}
