/*
 * Turns a form field whose Custom info holds a location field into a location drop-down, with
 * choices built from a flat list of locations. map picks the single or multiple variant and keeps
 * the selected value or values. Both variants get their choices from
 * createHierarchyLocationChoices, which indexes the locations by id and lets
 * locationFormFieldChoice follow parent ids so each choice carries its chain of ancestors.
 */
package talnero.libraries.form.lib.domain.utils.mapper

import talnero.libraries.common.business.data.model.Location
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.form.lib.data.model.LocationFormFieldChoice
import kotlinx.coroutines.CoroutineDispatcher

class FormFieldsIntegrationMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<FormFieldsIntegrationMapper.Input, FormFieldType>(
    dispatcher
) {

    data class Input(val formFieldType: FormFieldType, val locations: List<Location>)

    override suspend fun map(input: Input): FormFieldType {
        /**
         * Output starts as the given field, so non-Custom fields and Custom fields with any other
         * info come back unchanged.
         */
        var output = input.formFieldType
        if (output is FormFieldType.Custom<*>) {
            when (val info = output.info) {
                is FormLocationField -> {
                    val formLocationField = info
                    output = FormFieldType.DropDownLocation(
                        value = formLocationField.formFieldSelectedChoice,
                        choices = createHierarchyLocationChoices(input.locations)
                    )
                }

                is FormMultiLocationField -> {
                    val formMultiLocationField = info
                    output = FormFieldType.DropDownLocationMultiple(
                        values = formMultiLocationField.formFieldSelectedChoices,
                        choices = createHierarchyLocationChoices(input.locations)
                    )
                }
            }
        }

        return output
    }

    private fun createHierarchyLocationChoices(locations: List<Location>): List<LocationFormFieldChoice> {
        // Every location becomes a choice, roots included; with duplicate ids the index keeps the
        // last location for that id.
        val locationsMap = locations.associateBy { it.id }
        return locations.map { location -> locationFormFieldChoice(location, locationsMap) }
    }

    private fun locationFormFieldChoice(location: Location, requiredIndex: Map<Long, Location>): LocationFormFieldChoice {
        return LocationFormFieldChoice(
            id = location.id.toString(),
            level = location.level,
            name = location.name,
            immediateParent = requiredIndex[location.parentLocationId]?.let { locationFormFieldChoice(it, requiredIndex) }
        )
    }
}
