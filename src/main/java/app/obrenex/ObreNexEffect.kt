package app.obrenex

/**
 * One-shot navigation from the customer's asset list.
 */
sealed interface ObreNexEffect {
    data class OpenAsset(val assetId: Long) : ObreNexEffect
}
