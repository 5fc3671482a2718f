/*
 * Wraps CustomerDataProvider as the customer feature's local data source, passing each suspend
 * call through with its arguments and results unchanged: one workspace-scoped settings query and
 * two argument-less Boolean checks.
 */
package talnero.features.customer.data.datasource.local

class CustomerLocalDataSource(
    private val customerDataProvider: CustomerDataProvider
) {
    suspend fun getCustomerCustomizationSettings(workspaceId: String) = customerDataProvider.getCustomerCustomizationSettings(workspaceId)

    suspend fun canViewCiForAtleastOneWorkspace(): Boolean = customerDataProvider.canViewCiForAtleastOneWorkspace()

    suspend fun canDeleteContactForAtleastOneWorkspace(): Boolean = customerDataProvider.canDeleteContactForAtleastOneWorkspace()
}
