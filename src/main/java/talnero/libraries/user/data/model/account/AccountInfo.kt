/*
 * Bundles account details, configuration and custom translations into one immutable value.
 */
package talnero.libraries.user.data.model.account

data class AccountInfo(
    val accountDetail: AccountDetail,
    val configuration: AccountConfiguration,
    val customTranslations: CustomTranslations
)
