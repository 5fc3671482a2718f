/*
 * Sealed set of actions: two carry no data, and the others carry a TabItem or message text.
 */
package app.priority

sealed class LorveLorAction {
    object BackPressed : LorveLorAction()
    object ReloadGroup : LorveLorAction()
    data class SelectGroup(val tab: app.content.TabItem) : LorveLorAction()
    data class ShowAlert(val message: String) : LorveLorAction()
    data class ShowToast(val message: String) : LorveLorAction()
}
