/*
 * Turns one due-by option into a TicketDueDateViewModel, computed inside a deferred Single. The
 * view model holds a localized label for the option's type, the date formatted as text, the raw
 * date and the matching view-model option.
 */
package app.ticket.mapper;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import io.reactivex.Single;
import app.presenter.Converter;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;
import ticket.viewmodel.TicketDueDateViewModel;

import java.time.ZonedDateTime;

public class DueByOptionMapper implements Converter {

    private Context context;
    private FormatDateUseCaseJava dateFormatter;

    public DueByOptionMapper(Context context, FormatDateUseCaseJava dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    /**
     * The type is used twice: for the label through getDueLabel and for the option through
     * TicketDueDateViewModel.fromDueByType. The raw ZonedDateTime is kept next to its formatted
     * text.
     */
    private TicketDueDateViewModel toDueByItem(TicketDueByOption mappedObj) {
        String displayedValue = getDueLabel(mappedObj.getType());
        String value = formatDueDate(mappedObj.getDate());
        TicketDueDateViewModel.DueDateOption option = TicketDueDateViewModel.fromDueByType(mappedObj.getType());

        return new TicketDueDateViewModel(displayedValue, value, mappedObj.getDate(), option);
    }

    /**
     * Wraps the ZonedDateTime in FSDate.FSZonedDateTime, which is the model the formatter takes,
     * and always uses the EEE_dd_MMM_hh_mm_a format.
     */
    private String formatDueDate(ZonedDateTime date) {
        String formattedDate = dateFormatter.formatDate(
                new FSDate.FSZonedDateTime(date),
                FSFormat.EEE_dd_MMM_hh_mm_a);

        return formattedDate;
    }

    private String getDueLabel(TicketDueByOption.Type type) {
        String value;

        // A null type throws NullPointerException when switched on. A type outside the five listed
        // cases falls to the default and gets an empty label.
        switch (type) {
            case TODAY:
                value = context.getString(R.string.ticket_due_date_today);
                break;
            case TOMORROW:
                value = context.getString(R.string.ticket_due_date_tomorrow);
                break;
            case THIS_WEEK:
                value = context.getString(R.string.ticket_due_date_this_week);
                break;
            case NEXT_WEEK:
                value = context.getString(R.string.ticket_due_date_next_week);
                break;
            case CUSTOM:
                value = context.getString(R.string.ticket_due_date_custom);
                break;
            default:
                value = "";
                break;

        }

        return value;
    }

    private TicketDueDateViewModel mapDueByItem(TicketDueByOption mappedObj) {
        TicketDueDateViewModel viewModel = toDueByItem(mappedObj);
        return viewModel;
    }

    public Single mapAsync(TicketDueByOption mappedObj){
        return Single.fromCallable(() -> mapDueByItem(mappedObj));
    }

    @Override
    public Single convert(Object o) {
        return mapAsync((TicketDueByOption) o);
    }
}
