/*
 * Load-more ticket list adapter whose rows are TicketListItemViewHolder instances. Each row is
 * given the parent's context, this adapter, the customization setting and the removable flag.
 */
package app.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketListItemViewHolder;

import java.util.List;

import app.template.TemplateRenderer;
import ticket.viewmodel.TicketListItemViewModel;

public class TicketListAdapter extends FSBaseWithLoadMoreAdapter {

    private GenericListItemFieldCustomizationSetting customizationSetting;
    private Context context;
    private boolean removable;

    /**
     * Leaves removable at Java's default of false; the four-argument constructor sets it.
     */
    public TicketListAdapter(Context context, List items, GenericListItemFieldCustomizationSetting customizationSetting) {
        super(items);
        this.context = context;
        this.customizationSetting = customizationSetting;
    }

    public TicketListAdapter(Context context, List items, GenericListItemFieldCustomizationSetting customizationSetting, boolean removable) {
        super(items);
        this.context = context;
        this.customizationSetting = customizationSetting;
        this.removable = removable;
    }

    /**
     * Binds only the ticket; the customization setting and removable flag reach a row when it is
     * created, not on each bind.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableViewHolder viewHolder, int position) {
        ((TicketListItemViewHolder) viewHolder).bindTicket((TicketListItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new TicketListItemViewHolder(LayoutInflater.from(viewGroup.getContext())
													  .inflate(R.layout.ticket_list_item_manager, viewGroup, false), viewGroup
                .getContext(), this, customizationSetting, removable);
    }

    /**
     * The quantity string is chosen by count and formatted with it, so count 3 fills the plural
     * form with 3; TemplateRenderer then renders the result.
     */
    @Override
    public String getLoadedResultsText(int count) {
        return TemplateRenderer.INSTANCE
							   .render(context.getResources()
											  .getQuantityString(R.plurals.number_of_tickets_loaded, count, count));
    }
}
