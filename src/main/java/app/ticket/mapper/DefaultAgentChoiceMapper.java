/*
 * Finds the form field typed "default_agent" among ticket agent fields and turns its dropdown
 * choices into UserItem entries, inside a deferred Single. convert casts its argument to a list of
 * TicketAgentFormField first.
 */
package app.ticket.mapper;

import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.libraries.form.lib.data.model.FormFieldChoice;
import talnero.libraries.form.lib.data.model.FormFieldType;

import io.reactivex.Single;
import app.args.UserItem;
import app.presenter.Converter;

import java.util.ArrayList;
import java.util.List;

public class DefaultAgentChoiceMapper implements Converter {

    /**
     * Returns the choices of the first field whose type name is "default_agent". Returns an empty
     * list when there is no such field or the list is empty.
     */
    private List<UserItem> findDefaultAgentChoices(List<TicketAgentFormField> fields) {
        for (TicketAgentFormField formField : fields) {
            if ("default_agent".equals(formField.getFieldTypeName())) {
                // The matching field's type must be a FormFieldType.DropDown; any other type makes
                // this cast throw ClassCastException.
                List<FormFieldChoice> choices = ((FormFieldType.DropDown)formField.getFieldType()).getChoices();
                List<UserItem> mappedChoices = new ArrayList<>();

                for (FormFieldChoice ffc : choices) {
                    UserItem choice = toChoice(ffc);
                    if (choice != null) {
                        mappedChoices.add(choice);
                    }
                }

                // Returning here keeps the choice order and means later fields with the same type
                // name are never looked at.
                return mappedChoices;
            }
        }

        return new ArrayList<>();
    }

    private UserItem toChoice(FormFieldChoice mappedObj) {
        // The choice value becomes the first argument and the choice id the third, with an empty
        // string and null for the other two. Example: a choice with id 12 and value "Agent A"
        // gives UserItem("Agent A", "", 12, null).
        return new UserItem(mappedObj.getValue(), "", mappedObj.getId(), null);
    }

    private List<UserItem> resolveDefaultAgents(List<TicketAgentFormField> mappedObj){
        List<UserItem> viewModel = findDefaultAgentChoices(mappedObj);
        return viewModel;
    }

    public Single mapAsync(List<TicketAgentFormField> mappedObj){
        return Single.fromCallable(() -> resolveDefaultAgents(mappedObj));
    }

    @Override
    public Single convert(Object o) {
        return mapAsync((List<TicketAgentFormField>) o);
    }
}
