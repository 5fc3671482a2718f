/*
 * Shows solution search results as rows of title and description, backed by the base class's item
 * list. Tapping a row's link view posts an InsertSolutionClickEvent with the row's adapter
 * position to the EventBus passed to the constructor, so a subscriber has to look that position up
 * in the same list. The loaded-results count text is a plural string passed through
 * TemplateRenderer.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.template.TemplateRenderer;
import events.InsertSolutionClickEvent;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class InsertSolutionsListAdapter
extends FSBaseWithLoadMoreAdapter {

    private Context context;
    /**
     * The EventBus that receives click events; the inner holder reaches it through
     * getClickListener.
     */
    private EventBus clickListener;

    public InsertSolutionsListAdapter(Context context, List list, EventBus eventDispatcher) {
        super(list);
        this.context = context;
        this.clickListener = eventDispatcher;
    }

    static EventBus getClickListener(InsertSolutionsListAdapter insertSolutionsListAdapter) {
        return insertSolutionsListAdapter.clickListener;
    }

    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder baseSelectableViewHolder, int n) {
        ((SolutionViewHolder)baseSelectableViewHolder).bind((SearchSolutionItemViewModel)this.items.get(n));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int n) {
        return new SolutionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493131, viewGroup, false));
    }

    @Override
    public String getLoadedResultsText(int n) {
        // n picks the plural form and is also its format argument, so n = 1 and n = 3 can pick
        // different forms, each showing its own number.
        return TemplateRenderer.INSTANCE.render(this.context.getResources().getQuantityString(2131755046, n, new Object[]{n}));
    }

    class SolutionViewHolder
    extends BaseSelectableAdapter.BaseSelectableViewHolder {

        @BindView(2131296699)
        TextView tvDescription;
        @BindView(2131297737)
        TextView tvTitle;

        private SolutionViewHolder(View view) {
            super(view, InsertSolutionsListAdapter.this);
            this.bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, this.itemView);
        }

        private void clearViews() {
            ViewEventTracker.setTextValue(this.tvTitle, "");
            ViewEventTracker.setTextValue(this.tvDescription, "");
        }

        void bind(SearchSolutionItemViewModel searchSolutionItemViewModel) {
            // Texts are cleared before they are set because holders are recycled across rows.
            this.clearViews();
            ViewEventTracker.setTextValue(this.tvTitle, searchSolutionItemViewModel.getTitle());
            ViewEventTracker.setTextValue(this.tvDescription, searchSolutionItemViewModel.getDescription());
        }

        @OnClick
        void onInsetLinkClicked() {
            // getAdapterPosition is negative while the holder has no valid position, for example
            // after its item was removed, so such a click posts nothing.
            if (this.getAdapterPosition() >= 0) {
                InsertSolutionsListAdapter.getClickListener(InsertSolutionsListAdapter.this).post(new InsertSolutionClickEvent(this.getAdapterPosition()));
            }
        }
    }

}
