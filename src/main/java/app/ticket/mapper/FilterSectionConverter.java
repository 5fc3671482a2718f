/*
 * Turns a list of domain Filter objects into titled option sections for a picker, split into a
 * default section and a custom section. convert and toSingle wrap the work in an RxJava Single
 * built with fromCallable. Sections are therefore built only on subscription, and any thrown
 * exception becomes the Single's error. buildSections does the grouping synchronously.
 */
package app.ticket.mapper;

import app.presenter.Converter;
import app.template.TemplateRenderer;

import account.Option;
import account.OptionsSection;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterSectionConverter implements Converter<List<Filter>, List<OptionsSection>> {

    private Context context;

    public FilterSectionConverter(Context context) {
        this.context = context;
    }

    private List<OptionsSection> buildSections(List<Filter> filterItems) {
        List<OptionsSection> sections = new ArrayList<>();

        // An empty input gives an empty section list. A non-empty input always gives the custom
        // section, because the advanced option is added to it before any filter is examined.
        if (!filterItems.isEmpty()) {
            List<Option> defaultFilterItems = new ArrayList<>();
            List<Option> customFilterItems = new ArrayList<>();

            // The advanced entry uses id "-1" and always comes first in the custom section, ahead
            // of the user's own filters.
            customFilterItems.add(new Option(context.getString(R.string.ticket_filter_advanced_option),"-1",-1));

            // Input order is kept within each section. For example, [A default, B, C default]
            // gives a default section [A, C] followed by a custom section [advanced, B].
            for (Filter filterItem : filterItems) {
                Option filterOption = new Option(filterItem.getName(), filterItem.getId(), -1);

                if (filterItem.isDef()) {
                    defaultFilterItems.add(filterOption);
                } else {
                    customFilterItems.add(filterOption);
                }
            }

            if (defaultFilterItems.size() > 0) {
                OptionsSection defaultSection = new OptionsSection(context.getString(R.string.ticket_filter_default_section_title), defaultFilterItems);
                sections.add(defaultSection);
            }

            if (customFilterItems.size() > 0) {
                OptionsSection customSection = new OptionsSection(TemplateRenderer.INSTANCE.render(context.getString(R.string.ticket_filter_custom_section_title)), customFilterItems);
                sections.add(customSection);
            }
        }

        return sections;
    }

    private List<OptionsSection> convertSections(List<Filter> filterItems) {
        return buildSections(filterItems);
    }

    public io.reactivex.Single<List<OptionsSection>> toSingle(List<Filter> items) {
        return io.reactivex.Single.fromCallable(() -> convertSections(items));
    }

    @Override
    public io.reactivex.Single<List<OptionsSection>> convert(List<Filter> filterItems) {
        return toSingle(filterItems);
    }
}
