/*
 * Converts the outcome of a ticket status update into a TicketUpdateStatusResultViewModel. The
 * view model carries a success flag, a list of closure-rule actions, a mandatory-field flag and an
 * error message. convert and toSingle defer the work into an RxJava Single via fromCallable, and
 * buildStatus performs the mapping synchronously.
 */
package app.ticket.mapper;

import app.presenter.Converter;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.TicketUpdateStatusResult;
import com.talnero.helpdesk.domain.user.model.ClosureRulesError;

import java.util.ArrayList;
import java.util.List;

import ticket.content.TicketUtils;
import ticket.viewmodel.TicketUpdateStatusResultViewModel;

public class StatusUpdateConverter implements Converter<TicketUpdateStatusResult, TicketUpdateStatusResultViewModel> {

    private Context context;

    public StatusUpdateConverter(Context context) {
        this.context = context;
    }

    private TicketUpdateStatusResultViewModel buildStatus(TicketUpdateStatusResult updateStatusResult) {
        boolean mandatoryError = false;
        String errorMessage = "";

        ArrayList closureErrorList = new ArrayList<>();

        // A null result and a successful one both skip all error handling and leave the errors
        // empty. Only the success flag tells them apart: it is false for null.
        if(updateStatusResult != null && !updateStatusResult.isSuccess()) {
            // The error kinds are exclusive and checked in priority order: a mandatory-field error
            // object wins over an error message, which wins over closure-rule errors.
            if(updateStatusResult.getMandatoryFieldsError() != null) {
                String errorType = updateStatusResult.getMandatoryFieldsError().getErrorType();
                String errorValue = updateStatusResult.getMandatoryFieldsError().getErrorValue();

                if(errorType == null) {
                    errorType = "";
                }
                if(errorValue == null) {
                    errorValue = "";
                }
                // If the mandatory-field error object is present but its type and value are both
                // null or empty, mandatoryError stays false. Because of the else-if chain, the
                // message and the closure errors are not read either.
                if(!errorType.isEmpty() || !errorValue.isEmpty()) {
                    mandatoryError = true;
                }
            } else if(updateStatusResult.getErrorMessage() != null) {
                errorMessage = updateStatusResult.getErrorMessage();
            } else {
                // Each closure rule's error type becomes one entry from
                // TicketUtils.getAdditionalAction, in input order, so two closure errors give two
                // entries.
                for (ClosureRulesError closureError: updateStatusResult.getClosureRulesErrors()) {
                    String errorType = closureError.getErrorType();
                    closureErrorList.add(TicketUtils.getAdditionalAction(context, errorType));
                }
            }
        }
        return new TicketUpdateStatusResultViewModel(updateStatusResult != null && updateStatusResult.isSuccess(), closureErrorList,
                mandatoryError, false, errorMessage);
    }

    private TicketUpdateStatusResultViewModel convertStatus(TicketUpdateStatusResult updateStatusResult) {
        return buildStatus(updateStatusResult);
    }

    public io.reactivex.Single<TicketUpdateStatusResultViewModel> toSingle(TicketUpdateStatusResult updateStatusResult) {
        return io.reactivex.Single.fromCallable(() -> convertStatus(updateStatusResult));
    }

    @Override
    public io.reactivex.Single<TicketUpdateStatusResultViewModel> convert(TicketUpdateStatusResult updateStatusResult) {
        return toSingle(updateStatusResult);
    }

}
