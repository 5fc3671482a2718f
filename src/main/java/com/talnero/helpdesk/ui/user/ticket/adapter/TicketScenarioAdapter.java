/*
 * Lists ticket scenarios as rows showing a name and, when present, a description. Every row is
 * inflated from item_ticket_scenario and bound from the element at its position. Each bind resets
 * the row before filling it, so the description stays hidden unless the current scenario has one.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.Scenario;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class TicketScenarioAdapter extends BaseRecyclerAdapter {
    /**
     * The list is raw-typed, but onBindItemViewHolder casts each element to Scenario, so any other
     * element type fails at bind time.
     */
    public TicketScenarioAdapter(@NonNull List list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TicketScenarioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_scenario, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        TicketScenarioViewHolder scenarioViewHolder = (TicketScenarioViewHolder) holder;
        scenarioViewHolder.bindItem((Scenario) items.get(position));
    }

    class TicketScenarioViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.description)
        TextView tvDescription;

        TicketScenarioViewHolder(View itemView) {
            super(itemView, TicketScenarioAdapter.this);
            bindViews();
        }

        void bindItem(@NonNull Scenario scenario) {
            // Resetting sets the description to GONE, so a recycled row that showed a description
            // does not keep it for a scenario without one.
            resetViews();
            HeapInternal.suppress_android_widget_TextView_setText(tvName, scenario.getName());
            // TextUtils.isEmpty is true for both null and "", so either keeps the description
            // hidden and its space collapsed.
            if (!TextUtils.isEmpty(scenario.getDescription())) {
                HeapInternal.suppress_android_widget_TextView_setText(tvDescription, scenario.getDescription());
                tvDescription.setVisibility(View.VISIBLE);
            }
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
            HeapInternal.suppress_android_widget_TextView_setText(tvDescription, "");
            tvDescription.setVisibility(View.GONE);
        }
    }
}
