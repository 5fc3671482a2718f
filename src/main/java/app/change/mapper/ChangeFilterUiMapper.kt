/*
 * Groups change filters into at most two titled option sections for display, default filters first
 * and custom filters second, with each title read from a string resource through the injected
 * context. Within each section, filters keep their input order.
 */
package app.change.mapper

import account.Option
import account.OptionsSection
import android.content.Context
import com.talnero.helpdesk.R
import talnero.features.change.data.model.ChangeFilter
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ChangeFilterUiMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : DispatchedMapper<MutableList<ChangeFilter>, MutableList<OptionsSection>>(dispatcher) {
    override suspend fun map(input: MutableList<ChangeFilter>): MutableList<OptionsSection> {
        val options = mutableListOf<OptionsSection>()

        val defaultOptions = mutableListOf<Option>()
        val customOptions = mutableListOf<Option>()

        input.forEach { filter ->
            val sectionOption = Option(
                filter.name,
                filter.id,
                filter.isDefault,
                -1,
            )
            // The filter's isDefault flag alone picks its section. For example, input [A default,
            // B custom, C default] yields Default [A, C] followed by Custom [B].
            if (filter.isDefault) {
                defaultOptions.add(sectionOption)
            } else {
                customOptions.add(sectionOption)
            }
        }

        // An empty group adds no section, so an empty input returns an empty list rather than
        // headed but empty sections.
        if (defaultOptions.isNotEmpty()) {
            options.add(
                OptionsSection(
                    context.getString(R.string.filter_section_default),
                    defaultOptions,
                )
            )
        }

        if (customOptions.isNotEmpty()) {
            options.add(
                OptionsSection(
                    context.getString(R.string.filter_section_custom),
                    customOptions,
                )
            )
        }

        return options
    }
}
