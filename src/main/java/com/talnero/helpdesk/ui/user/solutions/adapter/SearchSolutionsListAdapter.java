/*
 * Shows solution search results as read-only rows of title and description: the same binding as
 * the insert list adapter, but with a different row layout and no click handling. Items come from
 * the list handed to the base class, and the loaded-results count text is a plural string passed
 * through TemplateRenderer.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.template.TemplateRenderer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class SearchSolutionsListAdapter
extends FSBaseWithLoadMoreAdapter {

    private Context context;

    public SearchSolutionsListAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder baseSelectableViewHolder, int n) {
        ((SolutionItemViewHolder)baseSelectableViewHolder).bind((SearchSolutionItemViewModel)this.items.get(n));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int n) {
        return new SolutionItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493144, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int n) {
        // n both selects the plural form and fills its placeholder.
        return TemplateRenderer.INSTANCE.render(this.context.getResources().getQuantityString(2131755046, n, new Object[]{n}));
    }

    class SolutionItemViewHolder
    extends BaseSelectableAdapter.BaseSelectableViewHolder {

        @BindView(2131296699)
        TextView tvDescription;
        @BindView(2131297737)
        TextView tvTitle;

        /**
         * Binding the views once in the constructor means bind only has to rewrite texts when the
         * holder is recycled.
         */
        private SolutionItemViewHolder(View view) {
            super(view, SearchSolutionsListAdapter.this);
            this.bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, this.itemView);
        }

        private void clearViews() {
            ViewEventTracker.setTextValue(this.tvTitle, "");
            ViewEventTracker.setTextValue(this.tvDescription, "");
        }

        /**
         * Clears and then sets both texts, so a recycled holder shows only this item's values.
         */
        void bind(SearchSolutionItemViewModel searchSolutionItemViewModel) {
            this.clearViews();
            ViewEventTracker.setTextValue(this.tvTitle, searchSolutionItemViewModel.getTitle());
            ViewEventTracker.setTextValue(this.tvDescription, searchSolutionItemViewModel.getDescription());
        }
    }

}
