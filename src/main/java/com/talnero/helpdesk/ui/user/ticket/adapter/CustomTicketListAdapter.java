/*
 * Displays a list of CustomTicketItem rows in a RecyclerView, on top of FSBaseWithLoadMoreAdapter.
 * Each row is inflated from item_customize_ticket_list into a CustomTicketListViewHolder. Its bind
 * method fills the texts from the item and shows or hides sections according to the shared
 * TicketListSettings, the Portal and the module type fixed at construction. Clicks on the status,
 * agent and priority sections pass the row's adapter position to the OnItemActionListener, so
 * setOnItemActionListener must be called before such clicks. Changing settings rebinds every row,
 * while updateItem replaces and redraws one row.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import account.ModuleType2;
import com.talnero.helpdesk.core.ticket.model.CustomTicketItem;
import com.talnero.helpdesk.core.ticket.model.TicketListSettings;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.common.model.Portal;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import java.util.List;

/**
 * The superclass receives the item list in the constructor and exposes it as items.
 */
public class CustomTicketListAdapter extends FSBaseWithLoadMoreAdapter {

    private Context context;
    /**
     * Read on every bind. setSettings replaces it and setExtendedTicketsEnabled changes it in
     * place, and both then rebind all rows.
     */
    private TicketListSettings settings;
    private Portal portal;
    /**
     * Its type string is tested against the REQUESTERS name to decide what each row's profile area
     * and extended view show.
     */
    private ModuleType2 ciModule;
    /**
     * Null until setOnItemActionListener is called. The holder click methods call it directly, so
     * it must be set before rows are clicked.
     */
    private OnItemActionListener onItemActionListener;

    public CustomTicketListAdapter(@NonNull Context context, @NonNull List<CustomTicketItem> customTicketItemList,
                                   @NonNull TicketListSettings settings, @NonNull Portal portal, @NonNull ModuleType2 ciModule) {
        super(customTicketItemList);

        this.context = context;
        this.settings = settings;
        this.portal = portal;
        this.ciModule = ciModule;
        // Stable ids let RecyclerView track a row by its ticket across data changes, so getItemId
        // must return the same id for the same ticket.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash code of the display id, so the same display id gives the same id
        // after a reload. A null item maps to 0.
        CustomTicketItem item = getItem(position);
        return item != null ? item.getDisplayId().hashCode() : 0L;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same layout and holder, which is why onBindItemViewHolder can
        // cast without checking. attachToRoot is false because RecyclerView adds the row itself.
        return new CustomTicketListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customize_ticket_list, parent, false), this);
    }

    @Override
    public void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // position indexes directly into items, the list handed to the superclass.
        CustomTicketItem item = items.get(position);

        CustomTicketListViewHolder customTicketListViewHolder = (CustomTicketListViewHolder) holder;

        customTicketListViewHolder.bind(item);
    }

    @Override
    public String getTicketCountText(int ticketSize) {

        // getQuantityString picks the plural form for ticketSize and also inserts it as the format
        // argument, so a size of 1 and a size of 5 can yield different wording. The result then
        // passes through TemplateRenderer.
        return TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.ticket_count, ticketSize, ticketSize));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void updateItem(CustomTicketItem item, int pos) {
        // pos must be a valid index into items, otherwise set throws. Only row pos is rebound, and
        // the item count does not change.
        this.items.set(pos, item);
        notifyItemChanged(pos);
    }

    /**
     * A non-static inner class, so bind and the click handlers can reach the adapter's context,
     * settings, portal, module and listener.
     */
    class CustomTicketListViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @BindView(R.id.ticket_subject)
        TextView tvTicketSubject;
        @BindView(R.id.display_id)
        TextView tvDisplayId;
        @BindView(R.id.display_type)
        TextView tvDisplayType;
        @BindView(R.id.label_status)
        TextView tvLabelStatus;
        @BindView(R.id.requester_name)
        TextView tvRequesterName;
        @BindView(R.id.created_date)
        TextView tvCreatedAt;
        @BindView(R.id.status)
        TextView tvStatus;
        @BindView(R.id.agent_name)
        TextView tvAgent;
        @BindView(R.id.priority_name)
        TextView tvPriorityName;
        @BindView(R.id.status_detail_view)
        LinearLayout statusDetailView;
        @BindView(R.id.agent_detail_view)
        LinearLayout agentDetailView;
        @BindView(R.id.priority_detail_view)
        LinearLayout priorityDetailView;
        @BindView(R.id.extended_ticket_view)
        LinearLayout extendedTicketView;
        @BindView(R.id.priority_line)
        View vPriorityLine;
        @BindView(R.id.image)
        UserAvatarView ivRequesterView;
        @BindView(R.id.priority_indicator)
        ImageView ivPriorityIndicator;
        @BindView(R.id.agent_image)
        UserAvatarView ivAgentView;

        @BindView(R.id.profile)
        LinearLayout vgProfile;

        /**
         * Views are bound right away so that the first bind can use them.
         */
        public CustomTicketListViewHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
            super(itemView, baseRecyclerAdapter);

            initViews();
        }

        /**
         * Fills the row from customTicketItem. Holders are recycled, so the branches below set
         * colours, backgrounds and the selected flag both ways to clear a previous row's state.
         */
        public void bind(CustomTicketItem customTicketItem) {

            // Animates the visibility and layout changes made below inside extendedTicketView,
            // such as the view appearing or disappearing when the settings change.
            TransitionManager.beginDelayedTransition(extendedTicketView);

            tvDisplayType.setText(customTicketItem.getDisplayType());
            tvDisplayId.setText(customTicketItem.getDisplayId());
            tvLabelStatus.setText(customTicketItem.getLabelStatus());
            // An empty subject falls back to the default_custom_ticket_subject string.
            tvTicketSubject.setText(customTicketItem.getSubject().isEmpty() ?
                    CustomTicketListAdapter.this.context.getString(R.string.default_custom_ticket_subject) : customTicketItem.getSubject());
            tvRequesterName.setText(customTicketItem.getRequesterName());
            tvCreatedAt.setText(customTicketItem.getCreatedAt());
            tvStatus.setText(customTicketItem.getStatus());

            // An agent name containing the text "No Agent" is shown in the tertiary colour, and
            // any other name in black.
            if (customTicketItem.getAgentName().contains("No Agent")) {

                tvAgent.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
            } else {

                tvAgent.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
            }

            tvAgent.setText(customTicketItem.getAgentName());
            tvPriorityName.setText(customTicketItem.getPriorityName());

            ivAgentView.setIcon(R.drawable.ic_headphone_icon);
            ivPriorityIndicator.setBackgroundResource(customTicketItem.getPriorityIndicatorBackground());

            // Each of the three detail sections follows its own flag in the view settings. GONE
            // removes a section from the layout instead of leaving a blank space.
            this.statusDetailView.setVisibility(CustomTicketListAdapter.this.settings.getViewSettings().isTicketStatusViewVisible() ? View.VISIBLE : View.GONE);
            this.agentDetailView.setVisibility(CustomTicketListAdapter.this.settings.getViewSettings().isAgentViewVisible() ? View.VISIBLE : View.GONE);
            this.priorityDetailView.setVisibility(CustomTicketListAdapter.this.settings.getViewSettings().isTicketPriorityViewVisible() ? View.VISIBLE : View.GONE);

            // String.matches treats getType() as a regular expression applied to the whole of
            // "REQUESTERS", so a type of exactly REQUESTERS selects this branch.
            if (ModuleType2.REQUESTERS.name().matches(CustomTicketListAdapter.this.ciModule.getType())) {
                // In this module the profile area shows the agent name with a headphone icon in
                // place of the requester. A null or empty agent name hides the area instead.
                String ticketContributor = customTicketItem.getAgentName() != null ? customTicketItem.getAgentName() : "";
                if (ticketContributor.isEmpty()) {

                    vgProfile.setVisibility(View.GONE);
                } else {

                    tvRequesterName.setText(ticketContributor);
                    ivRequesterView.setIcon(R.drawable.ic_headphone_icon);

                    vgProfile.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise the requester's name is shown, with the avatar built from that name
                // and the display id. A null name becomes an empty string.
                String requesterName = customTicketItem.getRequesterName() != null ? customTicketItem.getRequesterName() : "";
                tvRequesterName.setText(requesterName);
                ivRequesterView.setUser(null, requesterName, customTicketItem.getDisplayId());
            }

            // The extended view appears only on the agent portal, only when the settings both
            // enable and support it, and never for the REQUESTERS module, whose check below
            // overrides the first result.
            if (CustomTicketListAdapter.this.portal.equals(Portal.AGENT_PORTAL)) {

                this.extendedTicketView.setVisibility(CustomTicketListAdapter.this.settings.isExtendedViewEnabled() &&
                        CustomTicketListAdapter.this.settings.isExtendedViewSupported() ? View.VISIBLE : View.GONE);

                if (ModuleType2.REQUESTERS.name().matches(CustomTicketListAdapter.this.ciModule.getType()))
                    this.extendedTicketView.setVisibility(View.GONE);
            } else {

                this.extendedTicketView.setVisibility(View.GONE);
            }

            // When the extended view is shown and its status section is also visible, the status
            // label is hidden so the status does not appear twice. In the other three cases the
            // label stays visible: for example, with the extended view visible and the status
            // section hidden, the label shows.
            if (this.extendedTicketView.getVisibility() == View.VISIBLE) {
                this.tvLabelStatus.setVisibility(CustomTicketListAdapter.this.settings.getViewSettings().isTicketStatusViewVisible() ? View.GONE : View.VISIBLE);
            } else {

                this.tvLabelStatus.setVisibility(View.VISIBLE);
            }

            // With truncation on, a name longer than 10 characters (for example 11) is squeezed
            // onto one line of fixed 120-pixel width ending in an ellipsis. A name of 10 or fewer
            // characters keeps its natural width.
            if (CustomTicketListAdapter.this.settings.isAgentNameTruncated()) {

                if (customTicketItem.getAgentName().length() > 10) {

                    int pixel = 120;
                    tvAgent.setLayoutParams(new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvAgent.setEllipsize(TextUtils.TruncateAt.END);
                    tvAgent.setMaxLines(1);
                } else {

                    tvAgent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {

                tvAgent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Dimmed items grey out six texts. Otherwise those texts return to black, except the
            // requester name, which turns blue.
            if (customTicketItem.isDimmed()) {

                tvDisplayType.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
                tvDisplayId.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
                tvLabelStatus.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
                tvTicketSubject.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
                tvRequesterName.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
                tvCreatedAt.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.textColorTertiary));
            } else {

                tvDisplayType.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
                tvDisplayId.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
                tvLabelStatus.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
                tvTicketSubject.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
                tvRequesterName.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.blue_talnero_500));
                tvCreatedAt.setTextColor(CustomTicketListAdapter.this.context.getResources().getColor(R.color.black));
            }

            if (customTicketItem.isPriorityLineVisible()) {
                vPriorityLine.setVisibility(View.VISIBLE);
                vPriorityLine.setBackgroundResource(customTicketItem.getPriorityLineBackground());
            } else {
                // recycled holders may still show the line of a previous item
                vPriorityLine.setVisibility(View.GONE);
            }

            // The background and the selected flag are set both ways because the holder may still
            // carry a previous row's state.
            if (adapter.isInChoiceMode()) {
                itemView.setBackgroundResource(R.drawable.selector_item_in_choice_mode_background);
            } else {
                itemView.setBackgroundResource(R.drawable.selector_item_background);
            }
            // getAdapterPosition gives the row's current position, which is the position the
            // adapter's selection is queried by.
            if (adapter.isSelected(getAdapterPosition())) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
        }

        private void initViews() {
            // Fills the @BindView fields from itemView. The extended view then starts hidden until
            // bind decides its visibility.
            ButterKnife.bind(this, itemView);
            extendedTicketView.setVisibility(View.GONE);
        }

        /**
         * Invoked through the debounced click listener that the binding attaches to
         * status_detail_view.
         */
        @OnClick
        public void onStatusDetailViewClicked() {

            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the row has no current
            // position, and that value reaches the listener unchanged.
            CustomTicketListAdapter.this.onItemActionListener.onStatusDetailClicked(getAdapterPosition());
        }

        @OnClick
        public void onAgentDetailViewClicked() {

            CustomTicketListAdapter.this.onItemActionListener.onAgentDetailClicked(getAdapterPosition());
        }

        @OnClick
        public void onPriorityDetailViewClicked() {

            CustomTicketListAdapter.this.onItemActionListener.onPriorityDetailClicked(getAdapterPosition());
        }
    }

    /**
     * Writes the flag into the settings object held here, which is the same object given to the
     * constructor or setSettings. It then rebinds every row so they pick the flag up.
     */
    public void setExtendedTicketsEnabled(@NonNull boolean extendedTicketsEnabled) {
        this.settings.setExtendedTicketsEnabled(extendedTicketsEnabled);

        notifyDataSetChanged();
    }

    /**
     * Replaces the whole settings object. notifyDataSetChanged rebinds all rows, since any of
     * their sections may change.
     */
    public void setSettings(@NonNull TicketListSettings settings) {
        this.settings = settings;

        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    /**
     * Implemented by the screen to react to taps on a row's detail sections. Each method receives
     * the row's adapter position.
     */
    public interface OnItemActionListener {

        void onStatusDetailClicked(@NonNull int position);

        void onAgentDetailClicked(@NonNull int position);

        void onPriorityDetailClicked(@NonNull int position);
    }
}
