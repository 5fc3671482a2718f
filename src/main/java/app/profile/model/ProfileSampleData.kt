/*
 * Builds fixed preview data for the customer detail screen as a chain of wrappers:
 * createScreenState puts createUiState's Loaded state into a CustomerDetailUiState, and
 * createUiState wraps the model that buildProfile assembles. buildProfile takes its name, email
 * and location from SampleData.INSTANCE and its tabs from createTabs, so every entry point ends
 * with the same tab list. Each call builds new objects; nothing is cached or shared between calls.
 */
package app.profile.model

import app.content.StringValue
import app.customer.detail.CustomerDetailEvent
import app.customer.detail.CustomerDetailState
import app.customer.detail.CustomerDetailUiModel
import app.customer.detail.CustomerDetailUiState
import app.customer.detail.DetailTabUiModel
import app.customer.detail.UserDetailField
import app.customer.detail.UserDetailGroup
import app.sample.SampleData
import customer.options.CustomerDetailOption
import rensavel.user.flutter.PGUserFieldTypes
import resources.DrawableResources
import resources.StringIds

/**
 * Sample data for previewing the customer detail screen.
 */
object ProfileSampleData {

    private fun buildProfile(): CustomerDetailUiModel {
        val name = SampleData.INSTANCE.name
        val email = SampleData.INSTANCE.email

        // Two groups: basic information with three fields and additional information with two.
        // Both email fields show the same sample address, and the date is a fixed display string,
        // not a parsed date.
        val groups = listOf(
            UserDetailGroup(
                "Basic Information",
                listOf(
                    UserDetailField("Title", "System Administrator", PGUserFieldTypes.JOB_TITLE),
                    UserDetailField("Work Location", SampleData.INSTANCE.location, PGUserFieldTypes.LOCATION),
                    UserDetailField("Date Time check", "Fri, 18 Sept 2024", PGUserFieldTypes.CUSTOM_DATE)
                )
            ),
            UserDetailGroup(
                "Additional Information",
                listOf(
                    UserDetailField("Email", SampleData.INSTANCE.email, PGUserFieldTypes.EMAIL),
                    UserDetailField("Secondary Email", SampleData.INSTANCE.email, PGUserFieldTypes.EMAIL)
                )
            )
        )

        val tabs = createTabs()

        // The only action offered is Delete, which carries a DeleteCustomerIconClicked event for
        // the sample customer.
        val actions = listOf(
            CustomerDetailOption(
                "Delete",
                StringValue.StringID(StringIds.delete),
                DrawableResources.ic_delete,
                CustomerDetailEvent.DeleteCustomerIconClicked(1L)
            )
        )

        // Uses the fixed id 1 and no avatar.
        return CustomerDetailUiModel(1L, name, email, null, groups, tabs, actions)
    }

    /**
     * This sample only yields the Loaded case, never a loading or error state.
     */
    fun createUiState(): CustomerDetailState.Loaded = CustomerDetailState.Loaded(buildProfile())

    fun createScreenState(): CustomerDetailUiState = CustomerDetailUiState(createUiState())

    /**
     * Tabs appear in the order they are added: profile, tickets, then assets.
     */
    fun createTabs(): List<DetailTabUiModel> = buildList {
        add(DetailTabUiModel(DetailTabUiModel.DetailTab.PROFILE, "Detail"))
        add(DetailTabUiModel(DetailTabUiModel.DetailTab.TICKETS, "Ticket"))
        add(DetailTabUiModel(DetailTabUiModel.DetailTab.ASSETS, "Asset"))
    }
}
