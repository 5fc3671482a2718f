/*
 * Fills one RecyclerView with to-do rows of mixed kinds. Each position's view type is the ordinal
 * of its item's type. onCreateViewHolder turns that ordinal back into a task, change or ticket
 * holder, and onBindViewHolder chooses the bind call by the holder's class. The two settings given
 * at construction are passed to the change and ticket holders when they are created; task holders
 * get neither. Every holder also gets the adapter itself, and the rows live in the base class's
 * items list.
 */
package todoadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;
import com.talnero.helpdesk.ui.user.task.adapter.TaskListAdapter;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketListItemViewHolder;

import change.ChangeListViewModel;

import task.list.model.TaskListItemViewModel;

import ticket.viewmodel.TicketListItemViewModel;

import tordalia.TodoListItemViewModel;

import java.util.List;

/**
 * To-do rows of all three kinds in one list: each item gets the ticket, change or task row of its
 * type. The list-view settings for changes and tickets are the ones given at construction.
 */
public class TodoAdapter extends BaseSelectableAdapter {
    private final GenericListItemFieldCustomizationSetting changeSetting;
    private final GenericListItemFieldCustomizationSetting ticketSetting;

    public TodoAdapter(List<TodoListItemViewModel> items, GenericListItemFieldCustomizationSetting changeSetting,
                       GenericListItemFieldCustomizationSetting ticketSetting) {
        super(items);
        this.changeSetting = changeSetting;
        this.ticketSetting = ticketSetting;
    }

    /**
     * Only the change setting is exposed; the ticket setting is used solely inside
     * onCreateViewHolder.
     */
    public GenericListItemFieldCustomizationSetting getChangeSetting() {
        return changeSetting;
    }

    @Override
    public int getItemViewType(int position) {
        return ((TodoListItemViewModel) items.get(position)).getType().ordinal();
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any ItemType other than TASK or CHANGE falls through to default and gets the ticket row.
        switch (TodoListItemViewModel.ItemType.values()[viewType]) {
            case TASK:
                return new TaskListAdapter.TaskItemViewHolder(inflater.inflate(R.layout.list_item_task, parent, false), this);
            case CHANGE:
                return new ChangeListAdapter.ChangeItemViewHolder(
                    inflater.inflate(R.layout.item_list_change_fsoptimized, parent, false), this, changeSetting);
            default:
                // The ticket holder also takes the parent's context, and false as its last
                // argument.
                return new TicketListItemViewHolder(inflater.inflate(2131493113, parent, false), parent.getContext(), this,
                    ticketSetting, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Binding is chosen by the holder's class, not the item's. The casts hold as long as the
        // item at a position has the same type as the one its holder was created for; a ticket
        // holder given a task item throws ClassCastException.
        if (holder instanceof TaskListAdapter.TaskItemViewHolder) {
            ((TaskListAdapter.TaskItemViewHolder) holder).bind((TaskListItemViewModel) item);
        } else if (holder instanceof ChangeListAdapter.ChangeItemViewHolder) {
            ((ChangeListAdapter.ChangeItemViewHolder) holder).bind((ChangeListViewModel) item);
        } else {
            ((TicketListItemViewHolder) holder).bindTicket((TicketListItemViewModel) item);
        }
    }
}
