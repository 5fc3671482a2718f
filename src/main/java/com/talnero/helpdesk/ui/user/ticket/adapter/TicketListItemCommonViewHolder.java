/*
 * Shared base holder for ticket list rows: it binds an icon and six text views, fills them from an
 * AssociableTicket and dims the texts for disabled tickets. Concrete subclasses pass their adapter
 * up to BaseRecyclerAdapter.BaseViewHolder and can use the protected Context. bindItem restores
 * the normal color scheme before it applies the disabled one, so a row's look depends only on the
 * ticket being bound, not on what the recycled holder showed before.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.AssociableTicket;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.heapanalytics.android.internal.HeapInternal;

public abstract class TicketListItemCommonViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

    @BindView(R.id.icon)
    ImageView ivIcon;

    @BindView(R.id.display_type)
    TextView tvDisplayType;

    @BindView(R.id.display_id)
    TextView tvDisplayId;

    @BindView(R.id.display_status)
    TextView tvDisplayStatus;

    @BindView(R.id.subject)
    TextView tvSubject;

    @BindView(R.id.requester_information)
    TextView tvRequesterInformation;

    @BindView(R.id.updated_date)
    TextView tvUpdatedDate;

    /**
     * Used here to look up color resources; it is protected, so subclasses can read it too.
     */
    protected Context context;

    public TicketListItemCommonViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView, baseRecyclerAdapter);
        this.context = context;
        // Binding happens in the constructor, before bindItem can touch the view fields.
        bindViews();
    }

    public void bindItem(@NonNull AssociableTicket ticket) {
        // Needed because holders are recycled: without it, an enabled ticket bound into a holder
        // that last showed a disabled one would keep the tertiary colors.
        resetTextColors();
        // The icon comes straight from the ticket and is left untouched by the disabled branch
        // below.
        ivIcon.setImageResource(ticket.getIconResId());
        HeapInternal.suppress_android_widget_TextView_setText(tvDisplayType, ticket.getDisplayType());
        HeapInternal.suppress_android_widget_TextView_setText(tvDisplayId, ticket.getDisplayId());
        HeapInternal.suppress_android_widget_TextView_setText(tvDisplayStatus, ticket.getDisplayStatus());
        HeapInternal.suppress_android_widget_TextView_setText(tvSubject, ticket.getSubject());
        HeapInternal.suppress_android_widget_TextView_setText(tvRequesterInformation, ticket.getRequesterInformation());
        HeapInternal.suppress_android_widget_TextView_setText(tvUpdatedDate, ticket.getUpdatedDate());

        // Dim every text of the row
        if (ticket.isDisabled()) {
            // All six text views switch to textColorTertiary, overriding both the primary and the
            // secondary colors set by resetTextColors.
            tvDisplayType.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
            tvDisplayId.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
            tvDisplayStatus.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
            tvSubject.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
            tvRequesterInformation.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
            tvUpdatedDate.setTextColor(context.getResources().getColor(R.color.textColorTertiary));
        }
    }

    private void bindViews() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Normal scheme: type, id, subject and requester use textColorPrimary, while status and
     * updated date use textColorSecondary. A disabled row rebound as enabled therefore gets its
     * status back from tertiary to secondary.
     */
    private void resetTextColors() {
        tvDisplayType.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        tvDisplayId.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        tvDisplayStatus.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
        tvSubject.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        tvRequesterInformation.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        tvUpdatedDate.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
    }
}
