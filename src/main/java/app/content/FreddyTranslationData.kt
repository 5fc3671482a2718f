/*
 * Works out the translate control's state, label, colour and shown text from two translation
 * states and the requested content mode. The data class is immutable, so
 * toggleRequestedContentState returns a mode for the caller to copy in and leaves this object
 * unchanged.
 */
package app.content

import com.talnero.helpdesk.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import talnero.libraries.common.business.domain.exception.freddy.FreddyTranslateCharacterLimitExceededException
import theme.AppTheme

data class FreddyTranslationData(
    val detectedLangDiffFromUserLangUiState: TranslateState<Boolean>? = null,
    val translateUiState: TranslateState<String>? = null,
    val requestedContentState: ContentMode,
) {

    /**
     * This is true only when detection has finished with data true. Loading, Error and null all
     * count as no difference.
     */
    val isLangDiffPresent
        get() = detectedLangDiffFromUserLangUiState is TranslateState.Data && detectedLangDiffFromUserLangUiState.data

    /**
     * This is true when no translation has been tried yet or the last one failed, which are the
     * cases where tapping may start a translation.
     */
    private val translateState
        get() = translateUiState == null || translateUiState is TranslateState.Error

    val isLangDiffUnavailable
        get() = detectedLangDiffFromUserLangUiState == null || detectedLangDiffFromUserLangUiState is TranslateState.Error

    /**
     * For example, if the languages differ but translation failed with the character-limit
     * exception, this is false and no retry is offered.
     */
    val isTranslateAvailable
        get() = isLangDiffPresent && translateState && !isCharacterLimitExceeded

    val isOriginalContentRequested
        get() = requestedContentState.isOriginalContent

    val isTranslatedContentRequested
        get() = !isOriginalContentRequested

    /**
     * On Error the mode is kept as it is, so tapping "try again" does not also flip between
     * original and translated content.
     */
    fun toggleRequestedContentState() = if (translateUiState is TranslateState.Error) requestedContentState else requestedContentState.toggle()

    /**
     * With Data, the label offers whichever content is not showing now. With Error it says try
     * again, with Loading it says translating, and with no attempt yet it says translate.
     */
    val translateCtaTextRes
        get() = when (translateUiState) {
            is TranslateState.Data -> {
                if (isOriginalContentRequested) R.string.translate_ticket else R.string.show_original
            }

            is TranslateState.Error -> R.string.try_again
            TranslateState.Loading -> R.string.translating_ticket
            null -> R.string.translate_ticket
        }

    @Composable
    fun getTranslateCTAColorForCompose(): Color =
        if (translateUiState is TranslateState.Error) AppTheme.colors.textColors.default.primary500 else AppTheme.colors.textColors.link

    val isTranslateLoading
        get() = translateUiState is TranslateState.Loading

    val hasLangDiff
        get() = isLangDiffPresent

    /**
     * This is the attribute form of the compose colour choice above: critical on error, brand
     * otherwise.
     */
    val translateCtaLabelRes
        get() = if (translateUiState is TranslateState.Error) R.attr.color_content_critical else R.attr.color_content_brand

    val isNotLoading
        get() = translateUiState !is TranslateState.Loading

    val isTranslateError
        get() = translateUiState is TranslateState.Error

    // Shows the translated text only when it is available and the translated content was requested
    fun getDisplayText(originalText: String): String =
        if (!isOriginalContentRequested && translateUiState is TranslateState.Data) translateUiState.data else originalText

    val isCharacterLimitExceeded: Boolean
        get() = translateUiState is TranslateState.Error && translateUiState.error is FreddyTranslateCharacterLimitExceededException
}
