/*
 * Lists solution categories as rows of name and description, one per SolutionCategoryItemViewModel
 * in the base class's item list. Each holder binds its views once when it is created, and every
 * bind clears both texts before setting them. The loaded-results count text is the plural string
 * itself, with no TemplateRenderer pass as in the solution adapters.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class SolutionCategoryListAdapter
extends FSBaseWithLoadMoreAdapter {

    private Context context;

    public SolutionCategoryListAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder baseSelectableViewHolder, int n) {
        ((SolutionCategoryViewHolder)baseSelectableViewHolder).bind((SolutionCategoryItemViewModel)this.items.get(n));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int n) {
        return new SolutionCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493152, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int n) {
        // n both selects the plural form and fills its placeholder; for example, n = 4 yields the
        // string's form for four with 4 in it.
        return this.context.getResources().getQuantityString(2131755045, n, new Object[]{n});
    }

    class SolutionCategoryViewHolder
    extends BaseSelectableAdapter.BaseSelectableViewHolder {

        @BindView(2131296550)
        TextView categoryDescTv;
        @BindView(2131297189)
        TextView tvName;

        private SolutionCategoryViewHolder(View view) {
            super(view, SolutionCategoryListAdapter.this);
            this.bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, this.itemView);
        }

        private void clearViews() {
            ViewEventTracker.setTextValue(this.tvName, "");
            ViewEventTracker.setTextValue(this.categoryDescTv, "");
        }

        void bind(SolutionCategoryItemViewModel solutionCategoryItemViewModel) {
            this.clearViews();
            // A null description becomes an empty string, so a category without one shows a blank
            // description line.
            String str = solutionCategoryItemViewModel == null || solutionCategoryItemViewModel.getDescription() == null ? "" : solutionCategoryItemViewModel.getDescription();
            ViewEventTracker.setTextValue(this.tvName, solutionCategoryItemViewModel.getName());
            ViewEventTracker.setTextValue(this.categoryDescTv, str);
        }
    }

}
