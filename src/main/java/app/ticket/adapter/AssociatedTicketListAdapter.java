/*
 * RecyclerView adapter for associated tickets that starts with an empty list and is filled through
 * updateItems. Each row is an AssociatedTicketListItemViewHolder inflated from the ticket list
 * item layout and handed the event bus, this adapter and the current customization setting.
 */
package app.ticket.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.user.ticket.adapter.AssociatedTicketListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import ticket.viewmodel.TicketListItemViewModel;

public class AssociatedTicketListAdapter extends BaseSelectableAdapter {

    private org.greenrobot.eventbus.EventBus listener;
    private GenericListItemFieldCustomizationSetting customizationSetting;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseSelectableViewHolder) holder, position);
    }

    public AssociatedTicketListAdapter(org.greenrobot.eventbus.EventBus listener) {
        super(new ArrayList<>());
        this.listener = listener;
    }

    /**
     * The holder cast holds because onCreateViewHolder only creates
     * AssociatedTicketListItemViewHolder rows; each item must be a TicketListItemViewModel.
     */
    public void bindItem(BaseSelectableViewHolder viewHolder, int position) {
        ((AssociatedTicketListItemViewHolder) viewHolder).bindAssociatedTicket((TicketListItemViewModel) getItem(position));
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AssociatedTicketListItemViewHolder(LayoutInflater.from(viewGroup.getContext())
																  .inflate(R.layout.ticket_list_item_manager, viewGroup, false), viewGroup.getContext(), listener, this, customizationSetting);
    }

    public void updateItems(List items, GenericListItemFieldCustomizationSetting customizationSetting) {
        // The setting is stored before the items are replaced, so holders created for the new
        // items receive it; holders created before the first call got a null setting.
        this.customizationSetting = customizationSetting;
        clearItems();
        addItems(items);
    }
}
