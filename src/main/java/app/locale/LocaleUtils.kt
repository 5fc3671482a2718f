/*
 * Maps app language codes to Java locales and applies them to a context, and works out text
 * direction for a language code or an HTML string. getLocale feeds wrapContext, which changes the
 * process-wide default locale and the AppCompat application locales as well as the returned
 * context.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.Html
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import app.text.StringUtils

abstract class LocaleUtils {
    /**
     * Each code is either a bare language or a language and region joined by a hyphen, which
     * getLocale splits on.
     */
    enum class Language(val languageCode: String) {
        ENGLISH("en"),
        GERMAN("de"),
        SPANISH_LATIN_AMERICA("es-LA"),
        PORTUGUESE_BR("pt-BR"),
        DUTCH("nl"),
        HEBREW("he"),
        SWEDISH("sv-SE"),
        FRENCH("fr"),
        ITALIAN("it"),
        ARABIC("ar"),
        CATALAN("ca"),
        CZECH("cs"),
        CHINESE("zh-CN"),
        CHINESE_TRADITIONAL("zh-TW"),
        DANISH("da"),
        ESTONIAN("et"),
        FINNISH("fi"),
        HUNGARIAN("hu"),
        INDONESIAN("id"),
        JAPANESE("ja-JP"),
        KOREAN("ko"),
        LATVIAN("lv"),
        POLISH("pl"),
        PORTUGUESE_PORTUGAL("pt-PT"),
        ROMANIAN("ro"),
        RUSSIAN("ru-RU"),
        SPANISH("es"),
        SLOVAK("sk"),
        SLOVENIAN("sl"),
        WELSH("cy-GB"),
        THAI("th"),
        TURKISH("tr"),
        UKRAINIAN("uk"),
        VIETNAMESE("vi"),
        NORWEGIAN("nb-NO")
    }

    companion object LocaleHelper {
        /**
         * Returns the companion object itself.
         */
        val helper: LocaleHelper get() = this

        /**
         * Needs an exact match on a listed code: null gives the device default, "pt-BR" gives
         * Locale("pt", "BR"), "de" gives Locale("de"), and an unlisted code such as "fr-FR" falls
         * through to English.
         */
        private fun getLocale(language: String?): Locale {
            return if (language == null) {
                Locale.getDefault()
            } else {
                for (cur in Language.values()) {
                    if (cur.languageCode == language) {
                        val parts = cur.languageCode.split("-")
                        return if (parts.size > 1) {
                            // Latin American Spanish is mapped to the Mexican locale
                            if (parts[1] == "LA") {
                                Locale(parts[0], "MX")
                            } else {
                                Locale(parts[0], parts[1])
                            }
                        } else {
                            Locale(parts[0])
                        }
                    }
                }
                // Reached only when no listed code matched.
                Locale(Language.ENGLISH.languageCode)
            }
        }

        private fun isSdkAtLeast(version: Int): Boolean {
            return Build.VERSION.SDK_INT >= version
        }

        @JvmStatic
        fun directionOf(language: String?): String {
            // Only codes that StringUtils.matches against the Hebrew or Arabic code yield "rtl";
            // anything else, or input that hasText rejects, yields "ltr".
            return if (StringUtils.hasText(language) && (StringUtils.matches(language, Language.HEBREW.languageCode) || StringUtils.matches(language, Language.ARABIC.languageCode))) {
                "rtl"
            } else {
                "ltr"
            }
        }

        // True when the first character has a right-to-left directionality
        private fun startsRtl(text: String?): Boolean {
            return if (text == null || text.length == 0) {
                false
            } else {
                Character.getDirectionality(text[0]) == 1.toByte() || Character.getDirectionality(text[0]) == 2.toByte()
            }
        }

        @JvmStatic
        fun htmlDirection(html: String?): String {
            // Tags are stripped first, so only the first visible character decides: "<b>مرحبا</b>"
            // gives rtl, while "Hi مرحبا" gives ltr.
            return if (html == null || html.length == 0) {
                "ltr"
            } else if (startsRtl(Html.fromHtml(html, 63).toString())) {
                "rtl"
            } else {
                "ltr"
            }
        }

        @JvmStatic
        fun wrapContext(context: Context, language: String?): Context {
            var context = context
            val locale = getLocale(language)
            // Sets the JVM-wide default before the configuration is built, so later default-locale
            // formatting uses it too.
            Locale.setDefault(locale)
            val localeRes = context.getResources()
            val config = Configuration(localeRes.getConfiguration())
            config.uiMode = 0
            // Newer SDKs get a new context carrying the locale; older ones update the shared
            // resources in place and return the original context.
            if (isSdkAtLeast(17)) {
                config.setLocale(locale)
                context = context.createConfigurationContext(config)
            } else {
                config.locale = locale
                localeRes.updateConfiguration(config, localeRes.getDisplayMetrics())
            }
            // Also stores the locale as the AppCompat application locale list, a process-wide
            // setting beyond the returned context.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(*arrayOf<Locale>(locale)))
            return context
        }
    }
}
