/*
 * Builds one clickable attachment row in code: a single-line name and, below it, a dimmed
 * single-line detail that is hidden when empty. The second constructor turns a byte count into a
 * short readable size for that detail.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.tracking.ViewEventTracker;

/**
 * One attachment row: the file name, and under it a detail line (its size, link or cloud provider).
 */
public class FSAttachmentView extends LinearLayout {

    public FSAttachmentView(Context context, String name, String detail) {
        super(context);
        setOrientation(VERTICAL);
        setClickable(true);
        // 8 dp converted to pixels; at a density of 2.0 that is 16 pixels on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView nameText = new TextView(context);
        nameText.setSingleLine(true);
        // Long names are cut in the middle, so both the start and the end with the file extension
        // stay visible.
        nameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        ViewEventTracker.setTextValue(nameText, name);
        addView(nameText);

        TextView detailText = new TextView(context);
        detailText.setSingleLine(true);
        detailText.setEllipsize(TextUtils.TruncateAt.END);
        detailText.setAlpha(0.7f);
        ViewEventTracker.setTextValue(detailText, detail);
        // GONE rather than INVISIBLE, so a row without a detail takes only the name's height.
        detailText.setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
        addView(detailText);
    }

    public FSAttachmentView(Context context, String name, long size) {
        // Formatter.formatShortFileSize picks the unit and rounding from the byte count and the
        // context's locale.
        this(context, name, Formatter.formatShortFileSize(context, size));
    }
}
