/*
 * Turns a ticket close response into a list of follow-up action entries, one per closure rule
 * error, inside a deferred Single. Each entry is produced by TicketUtils.getAdditionalAction from
 * the error type.
 */
package app.ticket.mapper;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.TicketCloseResponse;
import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import io.reactivex.Single;
import app.presenter.Converter;
import ticket.content.TicketUtils;

import java.util.ArrayList;
import java.util.List;

public class ClosureErrorMapper implements Converter {

    private Context context;

    public ClosureErrorMapper(Context context) {
        this.context = context;
    }

    /**
     * A null or successful response yields an empty list. Otherwise errors are mapped in their
     * given order and duplicates are kept. Example: two errors of types A and B give two entries,
     * A's first, then B's.
     */
    private List buildClosureErrors(TicketCloseResponse responseBase) {
        List closureErrors = new ArrayList<>();
        if (responseBase != null && !responseBase.isSuccess()) {
            for (ClosureRulesError error : responseBase.getClosureRulesErrors()) {
                String type = error.getErrorType();
                closureErrors.add(TicketUtils.getAdditionalAction(context, type));
            }
        }

        return closureErrors;
    }

    private List collectClosureErrors(TicketCloseResponse mappedObj) {
        List viewModel = buildClosureErrors(mappedObj);
        return viewModel;
    }

    public Single mapAsync(TicketCloseResponse mappedObj){
        return Single.fromCallable(() -> collectClosureErrors(mappedObj));
    }

    @Override
    public Single convert(Object o) {
        return mapAsync((TicketCloseResponse) o);
    }
}
