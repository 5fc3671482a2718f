/*
 * Shows solution articles as selectable rows in a paged list. The base adapter holds the items and
 * load-more state and drives createItemViewHolder and bindItemViewHolder. Each holder binds its
 * views with ButterKnife. On bind it resets the row, then fills the title and the user and date
 * line, and the optional article type and status, from a SolutionItemViewModel.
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
import com.google.android.material.color.MaterialColors;

import app.template.TemplateRenderer;
import app.solutions.viewmodel.SolutionItemViewModel;
import ui.tracking.ViewEventTracker;

import java.util.List;

public class SolutionListAdapter extends FSBaseWithLoadMoreAdapter {
    private Context context;

    public SolutionListAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder viewHolder, int position) {
        SolutionViewHolder solutionViewHolder = (SolutionViewHolder) viewHolder;
        // Every item must be a SolutionItemViewModel; any other type throws ClassCastException.
        solutionViewHolder.bind((SolutionItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int position) {
        return new SolutionViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.entry_solution_selectable, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int loadedItems) {
        // The count both selects the plural form and fills its placeholder, so 5 picks the plural
        // string with 5 in it. The result then goes through TemplateRenderer before it is
        // returned.
        String result = context.getResources().getQuantityString(R.plurals.solutions_loaded, loadedItems, loadedItems);
        return TemplateRenderer.INSTANCE.render(result);
    }

    class SolutionViewHolder extends BaseSelectableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_user_date_info)
        TextView tvUserDateInfo;
        @BindView(R.id.tv_article_type)
        TextView tvArticleType;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        private SolutionViewHolder(View itemView) {
            super(itemView, SolutionListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the texts and hides the article type and status views, so a recycled row that
         * showed them for an earlier item does not keep them.
         */
        private void clearFields() {
            ViewEventTracker.setTextValue(tvTitle, "");
            ViewEventTracker.setTextValue(tvUserDateInfo, "");
            ViewEventTracker.setTextValue(tvArticleType, "");
            tvArticleType.setVisibility(View.GONE);
            ViewEventTracker.setTextValue(tvStatus, "");
            tvStatus.setVisibility(View.GONE);
        }

        void bind(SolutionItemViewModel solutionItemViewModel) {
            clearFields();
            ViewEventTracker.setTextValue(tvTitle, solutionItemViewModel.getTitle());
            ViewEventTracker.setTextValue(tvUserDateInfo, solutionItemViewModel.getUserDateInfo());

            // Article type and status are shown only when the view model asks for them; otherwise
            // the view stays GONE and takes no space in the row.
            if (solutionItemViewModel.isShowArticleType()) {
                tvArticleType.setVisibility(View.VISIBLE);
                ViewEventTracker.setTextValue(tvArticleType, solutionItemViewModel.getArticleTypeStr());
            } else {
                tvArticleType.setVisibility(View.GONE);
            }

            if (solutionItemViewModel.isShowStatus()) {
                tvStatus.setVisibility(View.VISIBLE);
                ViewEventTracker.setTextValue(tvStatus, solutionItemViewModel.getStatusStr());
                // MaterialColors resolves the status text color as a theme attribute against
                // tvStatus, while the background is applied as a resource id.
                tvStatus.setTextColor(MaterialColors.getColor(tvStatus, solutionItemViewModel.getStatusTextColor()));
                tvStatus.setBackgroundResource(solutionItemViewModel.getStatusBackground());
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
    }
}
