/*
 * Copies each map entry into a property that is keyed by the environment and user IDs in the
 * consent state, through the controller's SDK operations.
 */
package app.events

import state.ConsentState

internal class EnvironmentPropertySync(
    private val map: Map<String, String>,
    private val controller: RecordingController,
    private val state: ConsentState
) : () -> Unit {
    override fun invoke() {
        // The operations are fetched again for each entry, and an empty map makes no calls.
        map.forEach { entry ->
            controller.getSdkOperationsOf().putProperty(
                state.environment.envId,
                state.environment.userId,
                entry.key,
                entry.value
            )
        }
    }
}
