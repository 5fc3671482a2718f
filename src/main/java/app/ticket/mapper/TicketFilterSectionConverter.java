/*
 * Groups TicketFilter objects into a predefined section and a saved section of picker options.
 * convert and toSingle defer buildFilterSections into an RxJava Single via fromCallable. Grouping
 * therefore runs on subscription, and a thrown exception becomes the Single's error.
 */
package app.ticket.mapper;

import app.presenter.Converter;

import android.content.Context;

import com.talnero.helpdesk.R;

import talnero.libraries.ticket.lib.data.model.TicketFilter;

import java.util.ArrayList;
import java.util.List;

import account.Option;
import account.OptionsSection;

public class TicketFilterSectionConverter implements Converter<List<TicketFilter>, List<OptionsSection>> {

    private Context context;

    public TicketFilterSectionConverter(Context context) {
        this.context = context;
    }

    /**
     * There is no extra advanced entry here, unlike the Filter-based converter. An empty list
     * gives no sections, and each section appears only if at least one filter falls into it.
     */
    private List<OptionsSection> buildFilterSections(List<TicketFilter> ticketFilters) {
        List<OptionsSection> sections = new ArrayList<>();
        List<Option> defaultFilterItems = new ArrayList<>();
        List<Option> customFilterItems = new ArrayList<>();

        for (TicketFilter ticketFilter : ticketFilters) {
            // The filter's default flag is passed into the option and also decides its section.
            // Input order is kept, so [X saved, Y default] gives a predefined section [Y] before a
            // saved section [X].
            Option filterOption = new Option(ticketFilter.getName(), ticketFilter.getId(), ticketFilter.getDefault(), -1);

            if (ticketFilter.getDefault()) {
                defaultFilterItems.add(filterOption);
            } else {
                customFilterItems.add(filterOption);
            }
        }

        if (defaultFilterItems.size() > 0) {
            OptionsSection defaultSection = new OptionsSection(context.getString(R.string.ticket_filter_predefined_section_title), defaultFilterItems);
            sections.add(defaultSection);
        }

        if (customFilterItems.size() > 0) {
            OptionsSection customSection = new OptionsSection(context.getString(R.string.ticket_filter_saved_section_title), customFilterItems);
            sections.add(customSection);
        }

        return sections;
    }

    private List<OptionsSection> convertSections(List<TicketFilter> ticketFilters) {
        return buildFilterSections(ticketFilters);
    }

    public io.reactivex.Single<List<OptionsSection>> toSingle(List<TicketFilter> items) {
        return io.reactivex.Single.fromCallable(() -> convertSections(items));
    }

    @Override
    public io.reactivex.Single<List<OptionsSection>> convert(List<TicketFilter> ticketFilters) {
        return toSingle(ticketFilters);
    }
}
