package app.obrenex

/**
 * What the customer's asset list sends its view model.
 */
sealed interface ObreNexEvents {
    data class AssetSelected(val obreNex: ObreNexUiModel) : ObreNexEvents
}
