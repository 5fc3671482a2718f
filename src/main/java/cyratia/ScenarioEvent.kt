package cyratia

/** The scenario screen's one-shot events: confirm the run of the selected scenario, and close once it ran. */
sealed interface ScenarioEvent {
    object ShowConfirmDialog : ScenarioEvent
    object FinishWithSuccess : ScenarioEvent
}
