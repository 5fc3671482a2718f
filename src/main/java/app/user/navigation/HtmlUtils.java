package app.user.navigation;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlUtils {
    public static Spanned fromHtml(final String html) {
        // With a null image getter, img tags load no images.
        return fromHtmlWithImages(html, null);
    }

    public static Spanned fromHtmlWithImages(final String html, Html.ImageGetter imageGetter) {
        // Compact mode separates block elements with single newlines. No tag handler is set, so
        // unknown tags get default handling.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
    }

    /**
     * Decodes the HTML entities of a text, such as &amp;amp; to &amp;; null stays null.
     */
    public static String unescapeHtml(final String html) {
        return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static String toHtml(final Spanned spannable) {
        return Html.toHtml(spannable, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }
}
