package translation

import com.talnero.helpdesk.R

/**
 * The string resources of a content item's translation.
 */
object TranslationStrings {
    @JvmField val MAX_LIMIT_FAILURE = R.string.translation_limit_exceeded
}
