/*
 * Load-more ticket list adapter whose rows are TicketListItemRemoveViewHolder instances that share
 * the event bus and this adapter. The removable flag fixed at construction is pushed into every
 * row on each bind.
 */
package app.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketListItemRemoveViewHolder;

import java.util.List;

import app.template.TemplateRenderer;
import ticket.viewmodel.TicketListItemViewModel;

public class RemovableTicketListAdapter extends FSBaseWithLoadMoreAdapter {

    private org.greenrobot.eventbus.EventBus listener;
    private Context context;
    private boolean removable;

    public RemovableTicketListAdapter(Context context, List items, org.greenrobot.eventbus.EventBus listener, boolean removable) {
        super(items);
        this.context = context;
        this.listener = listener;
        this.removable = removable;
    }

    /**
     * For each bound row, passes removable to setHideMoreOptions and then binds the item at
     * position, cast to TicketListItemViewModel.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder viewHolder, int position) {
        ((TicketListItemRemoveViewHolder) viewHolder).setHideMoreOptions(removable);
        ((TicketListItemRemoveViewHolder) viewHolder).bindTicket((TicketListItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new TicketListItemRemoveViewHolder(LayoutInflater.from(viewGroup.getContext())
																	 .inflate(R.layout.ticket_list_item_manager, viewGroup, false), viewGroup
                .getContext(), this, listener);
    }

    /**
     * Picks the plural form of the tickets-loaded string for count, also passes count as its
     * format argument, then runs the text through TemplateRenderer; with English resources, count
     * 1 selects the singular form and count 5 the plural.
     */
    @Override
    public String getLoadedResultsText(int count) {
        return TemplateRenderer.INSTANCE
							   .render(context.getResources()
											  .getQuantityString(R.plurals.number_of_tickets_loaded, count, count));
    }
}
