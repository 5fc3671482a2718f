/*
 * Turns a customer and the ordered field groups to show into the model for the customer detail
 * screen. Header values are copied from the customer. Tabs and the delete or restore action depend
 * on workspace permissions read from the interactor. Property sections are built group by group:
 * each field's text comes either from a fixed customer property or from the customer's
 * custom-field map, with "-" for missing text and localized yes or no for flags.
 */
package customer.details.mapper

import app.content.StringValue
import app.customer.detail.CustomerDetailEvent
import app.customer.detail.CustomerDetailUiModel
import app.customer.detail.labelRes
import app.customer.detail.DetailTabUiModel
import app.customer.detail.DetailTabUiModel.DetailTab
import app.customer.detail.UserDetailField
import app.customer.detail.UserDetailGroup
import customer.options.CustomerDetailOption
import talnero.features.customer.data.model.Customer
import talnero.features.customer.domain.interactor.CustomerInteractor
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import rensavel.user.flutter.PGUserFieldTypes
import rensavel.user.flutter.UserFormFieldGroup
import language.FsPirateLanguage
import datetime.DateFormats
import datetime.parse as parseZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import strings.CommonStrings
import resources.DrawableResources
import resources.StringIds

class CustomerDetailsMapper(
    dispatcher: CoroutineDispatcher,
    private val customerInteractor: CustomerInteractor,
    private val fsPirateLanguage: FsPirateLanguage,
    private val formatDateUseCase: FormatDateUseCase,
) : DispatchedMapper<CustomerDetailsMapper.Input, CustomerDetailUiModel>(dispatcher) {

    /**
     * Group order, and field order within each group, carry straight into the order of the
     * sections on screen.
     */
    data class Input(
        val customer: Customer,
        val fields: List<UserFormFieldGroup>,
    )

    override suspend fun map(input: Input): CustomerDetailUiModel =
        buildDetails(input.customer, input.fields)

    private suspend fun buildDetails(
        customer: Customer,
        fields: List<UserFormFieldGroup>,
    ): CustomerDetailUiModel = CustomerDetailUiModel(
        id = customer.id,
        name = customer.name,
        primaryEmail = customer.primaryEmail,
        avatarUrl = customer.avatarUrl,
        eligibleTabs = buildTabs(),
        eligibleActions = buildActions(customer.active, customer.id),
        customerPropertyGroups = buildSections(customer, fields)
    )

    /**
     * Null field entries are skipped. A field whose value resolves to null adds no row, rather
     * than a "-" row; for example, a default field whose type falls to the else branch of
     * standardFieldValue.
     */
    private suspend fun buildSections(
        customer: Customer,
        fields: List<UserFormFieldGroup>,
    ): List<UserDetailGroup> = fields.mapNotNull { group ->
        val detailFields = group.fieldDetails.filterNotNull().flatMap { field ->
            val value = if (field.isDefaultField)
                // The default flag decides which resolver reads the value. A type that only the
                // other resolver handles yields null, and the field is dropped.
                standardFieldValue(field.fieldType, customer)
            else
                fieldValue(field.fieldType, field.fieldName, customer)
            value?.let { v ->
                val primary = UserDetailField(field.fieldLabel, v, field.fieldType)
                // The email field is followed by an extra row listing the secondary emails
                if (field.fieldType == PGUserFieldTypes.EMAIL) {
                    // A list such as [a@x, b@x] becomes "a@x, b@x". A null or empty list gives
                    // "-". Only the default email field reaches this, because fieldValue returns
                    // null for EMAIL.
                    val secondaryValue = customer.secondaryEmails
                        ?.joinToString()
                        ?.takeIf { it.isNotEmpty() } ?: "-"
                    listOf(
                        primary,
                        UserDetailField(
                            fsPirateLanguage.getString(StringIds.secondaryEmails),
                            secondaryValue,
                            PGUserFieldTypes.EMAIL
                        )
                    )
                } else listOf(primary)
            } ?: emptyList()
        }
        /**
         * A group left with no rows is removed entirely, so empty section headers never appear.
         */
        if (detailFields.isNotEmpty()) UserDetailGroup(group.groupName, detailFields) else null
    }

    /**
     * Every listed type returns non-null text. The empty-string checks apply only to the
     * non-nullable properties. A nullable property that holds an empty string passes through
     * orDash unchanged and shows as blank.
     */
    private fun standardFieldValue(fieldType: PGUserFieldTypes, customer: Customer): String? =
        when (fieldType) {
            PGUserFieldTypes.JOB_TITLE -> orDash(customer.jobTitle)
            PGUserFieldTypes.LOCATION -> orDash(customer.locationName)
            PGUserFieldTypes.MOBILE_PHONE -> orDash(customer.mobilePhoneNumber)
            PGUserFieldTypes.WORK_PHONE -> orDash(customer.workPhoneNumber)
            PGUserFieldTypes.TIME_ZONE -> orDash(customer.timeZone)
            PGUserFieldTypes.LANGUAGE -> orDash(customer.language)
            PGUserFieldTypes.EMAIL -> orDash(customer.primaryEmail.takeIf { it.isNotEmpty() })
            PGUserFieldTypes.REPORTING_MANAGER -> orDash(customer.reportingManagerName)
            PGUserFieldTypes.TIME_FORMAT -> orDash(customer.timeFormat.value.takeIf { it.isNotEmpty() })
            PGUserFieldTypes.FIRST_NAME -> orDash(customer.firstName.takeIf { it.isNotEmpty() })
            PGUserFieldTypes.LAST_NAME -> orDash(customer.lastName.takeIf { it.isNotEmpty() })
            PGUserFieldTypes.ADDRESS -> orDash(customer.address)
            PGUserFieldTypes.DESCRIPTION -> orDash(customer.backgroundInformation)
            // yesNo treats null as false, so a missing flag reads as no.
            PGUserFieldTypes.DEFAULT_CHANGE_DEPARTMENT_HEAD ->
                yesNo(customer.canSeeAllChangesFromAssociatedDepartments)

            PGUserFieldTypes.DEPARTMENT_HEAD ->
                yesNo(customer.canSeeAllTicketsFromAssociatedDepartments)

            // Department names are joined with ", ". An empty list shows "-".
            PGUserFieldTypes.DEPARTMENT -> orDash(
                customer.departmentNames.joinToString().takeIf { it.isNotEmpty() })

            PGUserFieldTypes.VIP_USER -> yesNo(customer.vipUser)
            else -> null
        }

    private suspend fun fieldValue(
        fieldType: PGUserFieldTypes,
        fieldName: String,
        customer: Customer,
    ): String? {
        // The value is null both when the map is absent and when fieldName has no entry. Every
        // branch below then falls back to "-" or no.
        val raw = customer.customFields?.get(fieldName)
        return when (fieldType) {
            PGUserFieldTypes.CUSTOM_TEXT,
            PGUserFieldTypes.CUSTOM_NUMBER,
            PGUserFieldTypes.CUSTOM_URL,
            PGUserFieldTypes.CUSTOM_DROPDOWN,
            PGUserFieldTypes.CUSTOM_PARAGRAPH,
            PGUserFieldTypes.CUSTOM_PHONE_NUMBER,
            PGUserFieldTypes.CUSTOM_DECIMAL -> raw?.takeIf { it.isNotEmpty() } ?: "-"

            // The raw text must parse as an ISO date-time. A parse exception is caught and leaves
            // the value null, so bad or missing input shows "-" instead of failing the whole
            // mapping.
            PGUserFieldTypes.CUSTOM_DATE -> raw?.let {
                val fsDate = runCatching { FSDate.FSZonedDateTime(it.parseZonedDateTime(DateFormats.ISO_DATE_TIME_FORMAT)) }
                    .getOrNull() ?: return@let null
                formatDateUseCase(FormatDateUseCase.Parameter(fsDate, FSFormat.EEE_dd_MMM_yyyy_h_mm_a))
            } ?: "-"

            // Only the exact string "true" maps to yes. "TRUE", a missing value or any other text
            // maps to no.
            PGUserFieldTypes.CUSTOM_CHECKBOX -> yesNo(raw == "true")
            else -> null
        }
    }

    /**
     * Yields at most one option, or none when the contact cannot be deleted in any workspace. An
     * active customer gets Delete and an inactive one gets Restore. Each option carries the
     * customer id in its click event.
     */
    private suspend fun buildActions(active: Boolean, customerId: Long): List<CustomerDetailOption> {
        return buildList {
            if (customerInteractor.canDeleteContactForAtleastOneWorkspace()) {
                if (active) {
                    add(
                        CustomerDetailOption(
                            id = "Delete",
                            displayName = StringValue.StringID(StringIds.delete),
                            icon = DrawableResources.delete,
                            actionEvent = CustomerDetailEvent.DeleteCustomerIconClicked(customerId)
                        )
                    )
                } else {
                    add(
                        CustomerDetailOption(
                            id = "Restore",
                            displayName = StringValue.StringID(StringIds.restore),
                            icon = DrawableResources.restore,
                            actionEvent = CustomerDetailEvent.RestoreCustomerIconClicked(customerId)
                        )
                    )
                }
            }
        }
    }

    /**
     * Profile and Tickets always appear, in that order. Assets is appended last, and only when
     * configuration items can be viewed in at least one workspace. Each tab's label is resolved to
     * localized text here.
     */
    private suspend fun buildTabs(): List<DetailTabUiModel> = buildList {
        add(DetailTab.PROFILE)
        add(DetailTab.TICKETS)
        if (customerInteractor.canViewCiForAtleastOneWorkspace()) {
            add(DetailTab.ASSETS)
        }
    }.map { tab ->
        DetailTabUiModel(tab, fsPirateLanguage.getString(tab.labelRes()))
    }

    private fun yesNo(value: Boolean?) =
        if (value == true) fsPirateLanguage.getString(CommonStrings.yes) else fsPirateLanguage.getString(CommonStrings.no)

    /**
     * Only null becomes "-". An empty string is returned unchanged.
     */
    private fun orDash(value: String?) = value ?: "-"
}
