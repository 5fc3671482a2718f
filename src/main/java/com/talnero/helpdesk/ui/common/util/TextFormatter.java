package com.talnero.helpdesk.ui.common.util;

import android.text.Spanned;

import app.user.navigation.HtmlUtils;

/**
 * Turns a stored HTML text into styled text for an editor, and the edited text back into plain
 * text.
 */
public abstract class TextFormatter {
    public static Spanned toDisplayText(String html) {
        return HtmlUtils.fromHtml(html);
    }

    public static String toPlainText(CharSequence text) {
        return text.toString();
    }
}
