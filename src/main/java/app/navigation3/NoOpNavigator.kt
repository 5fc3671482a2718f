/*
 * Implements UIHostApi with every method left empty, so screen, result, redirect, logout, scanner
 * and attachment requests sent through it do nothing.
 */
package app.navigation3

import rensavel.DestinationScreen
import app.channel.ModuleType2
import rensavel.UIHostApi

/**
 * A single shared instance, visible only inside its module.
 */
internal object NoOpNavigator : UIHostApi {
    override fun navigateToScreen(screen: DestinationScreen) {}

    override fun finishScreen() {}

    override fun finishWithResult(isUpdated: Boolean, message: String?) {}

    override fun redirectToStore() {}

    override fun switchToAgentPortal() {}

    override fun redirectToAgentPortalTicketDetail(ticketDisplayId: String) {}

    override fun redirectToAgentPortalModuleDetail(moduleType: ModuleType2, id: Long, requestCode: String) {}

    override fun logout() {}

    override fun closeApp() {}

    override fun navigateToNorveLio(route: String, requestCode: String?) {}

    override fun launchBarcodeScannerScreen() {}

    override fun downloadAndPreviewAttachment(url: String, attachmentName: String) {}
}
