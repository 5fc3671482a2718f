/*
 * Static helpers for ticket forms: one turns each error id of a closure-rule violation into an
 * AdditionalAction through the ticket.content TicketUtils lookup, keeping the ids in order, and
 * the other adds a marked option for a deactivated responder to the responder dropdown.
 */
package ticket.helpers;

import android.content.Context;

import account.Option;
import app.form.SingleDropDownFieldViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.v2.Agent;

import talnero.features.ticket.domain.model.TicketCreateEditError;
import talnero.libraries.common.business.data.model.AdditionalAction;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TicketUtils {
    public static List<AdditionalAction> toAdditionalActions(Context context, TicketCreateEditError.ViolatedClosureRulesError violatedClosureRulesError) {
        // Each id maps to exactly one action, so the result has the same size as getErrorIds(),
        // and an empty id list gives an empty list.
        return violatedClosureRulesError.getErrorIds().stream().map(errorId -> {
            return toAdditionalAction(context, errorId);
        }).collect(Collectors.toList());
    }

    private static AdditionalAction toAdditionalAction(Context context, String id) {
        return ticket.content.TicketUtils.getAdditionalAction(context, id);
    }

    public static Map addDeactivatedResponder(Map customFieldViewModelMap, FSCommonInteractor commonInteractor,
                                                                      Context context) {
        // Without a responder_id entry the map is returned untouched; with one, its value must be
        // a SingleDropDownFieldViewModel or the cast throws.
        if (customFieldViewModelMap.containsKey("responder_id")) {
            SingleDropDownFieldViewModel responderViewModel = (SingleDropDownFieldViewModel) customFieldViewModelMap.get("responder_id");
            List<Option> options = responderViewModel.getOptions();
            // The agent is looked up by the dropdown's current value, and a null result leaves the
            // options unchanged.
            Agent responder = commonInteractor.getDeactivatedAgentFromDB(responderViewModel.getValue());
            if (responder != null) {
                // For an agent name N and a deactivated label L, the option text becomes "N (L)"
                // and the option carries the agent's id.
                String agentNameWithDeactivated = String.format("%1$s (%2$s)", responder.getName(), context.getString(R.string.deactivated));
                options.add(new Option(agentNameWithDeactivated, responder.getId()));
            }
            // The options list is changed in place and then set back, and the same map object is
            // returned to the caller.
            responderViewModel.setOptions(options);
        }
        return customFieldViewModelMap;
    }
}
