package todomapper;

import io.reactivex.Single;

import app.change.di.ChangeItemMapper;
import app.di.TaskItemConverter;
import app.presenter.Converter;
import app.ticket.mapper.TicketListItemConverter;

import com.talnero.helpdesk.domain.todo.model.Todo;

import tordalia.TodoListItemViewModel;

/**
 * Turns a Todo into the list row of its kind: a ticket, a change or a task row. Any item that is
 * not a Todo throws ClassCastException.
 */
public class TodoConverter implements Converter<Object, TodoListItemViewModel> {
    private final TicketListItemConverter ticketConverter;
    private final ChangeItemMapper changeMapper;
    private final TaskItemConverter taskConverter;

    public TodoConverter(TicketListItemConverter ticketConverter, ChangeItemMapper changeMapper,
                         TaskItemConverter taskConverter) {
        this.ticketConverter = ticketConverter;
        this.changeMapper = changeMapper;
        this.taskConverter = taskConverter;
    }

    @Override
    public Single<TodoListItemViewModel> convert(Object item) {
        // A null input passes this cast but throws NullPointerException at getType below.
        Todo todo = (Todo) item;
        switch (todo.getType()) {
            case TASK:
                return taskConverter.convertTask(todo.getTask()).cast(TodoListItemViewModel.class);
            case CHANGE:
                return changeMapper.mapToSingle(todo.getChange()).cast(TodoListItemViewModel.class);
            default:
                return ticketConverter.toSingle(todo.getTicket()).cast(TodoListItemViewModel.class);
        }
    }
}
