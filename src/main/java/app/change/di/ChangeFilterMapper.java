/*
 * Splits a filter list into option sections inside a Single. Each filter becomes an Option with
 * its name and id and goes into a group by its default flag, keeping input order within each
 * group.
 */
package app.change.di;

import account.Option;
import account.OptionsSection;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.Filter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts the change filters into a default section and a custom section, default first; an empty
 * group adds no section.
 */
public class ChangeFilterMapper {
    private final Context context;

    public ChangeFilterMapper(Context context) {
        this.context = context;
    }

    public Single<List<OptionsSection>> map(List<Filter> filters) {
        // An empty filter list gives an empty section list; a null list fails the Single when
        // subscribed.
        return Single.fromCallable(() -> {
            List<Option> defaultOptions = new ArrayList<>();
            List<Option> customOptions = new ArrayList<>();
            for (Filter filter : filters) {
                Option option = new Option(filter.getName(), filter.getId(), -1);
                if (filter.isDef()) {
                    defaultOptions.add(option);
                } else {
                    customOptions.add(option);
                }
            }
            // Section order is fixed whatever the input order: custom A, default B, custom C gives
            // Default [B] then Custom [A, C].
            List<OptionsSection> sections = new ArrayList<>();
            if (!defaultOptions.isEmpty()) {
                sections.add(new OptionsSection(context.getString(R.string.filter_section_default), defaultOptions));
            }
            if (!customOptions.isEmpty()) {
                sections.add(new OptionsSection(context.getString(R.string.filter_section_custom), customOptions));
            }
            return sections;
        });
    }
}
