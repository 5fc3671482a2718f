/*
 * Returns copies of a list of form fields in which location-based custom fields carry the location
 * hierarchy, recursing into the nested field lists of dynamic drop-downs. The hierarchy is fetched
 * on first need and kept in the instance, so later fields and calls reuse it. Each location field
 * is passed to the mapper together with that list, and other field types come back unchanged.
 */
package talnero.libraries.form.lib.domain.usecase

import talnero.libraries.common.business.data.model.Location
import talnero.libraries.common.business.domain.usecase.GetLocationHierarchyUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.data.model.FormField
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.form.lib.domain.utils.mapper.FormFieldsIntegrationMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Attaches location data to location-based fields by recursively traversing the form structure.
 */
class FormFieldTypeIntegrationUseCase<T : FormField>(
    dispatcher: CoroutineDispatcher,
    private val locationHierarchyUseCase: GetLocationHierarchyUseCase,
    private val formFieldsIntegrationMapper: FormFieldsIntegrationMapper
) : UseCase<List<T>, List<T>>(dispatcher) {

    /**
     * Stays null until the first location field is met and is never cleared, so one instance keeps
     * returning its first fetched hierarchy.
     */
    private var locations: List<Location>? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameter: List<T>): List<T> = parameter.map { formField ->
        val integratedFieldType = when (val type = formField.fieldType) {
            is FormFieldType.DropDownDynamic -> {
                // Recurses through execute rather than invoke, so nested lists are handled inside
                // the same call, and casts them on the assumption that nested fields share type T.
                val dynamicMap = type.dynamicFieldsMap.mapValues { execute(it.value as List<T>) }
                type.copy(dynamicFieldsMap = dynamicMap)
            }

            is FormFieldType.Custom<*> -> when (type.info) {
                is FormLocationField -> integrateLocationsField(type)
                is FormMultiLocationField -> integrateLocationsField(type)
                else -> type
            }

            else -> type
        }
        formField.copyFieldType(integratedFieldType) as T
    }

    /**
     * If getOrThrow throws, nothing is cached and the next location field tries the fetch again.
     */
    private suspend fun getLocations(): List<Location> = locations ?: run {
        val param = GetLocationHierarchyUseCase.Param(null)
        val fetchedLocations = locationHierarchyUseCase.invoke(param).getOrThrow()
        locations = fetchedLocations
        fetchedLocations
    }

    private suspend fun integrateLocationsField(type: FormFieldType): FormFieldType {
        val locations = this@FormFieldTypeIntegrationUseCase.getLocations()
        val input = FormFieldsIntegrationMapper.Input(type, locations)
        return formFieldsIntegrationMapper.invoke(input)
    }
}
