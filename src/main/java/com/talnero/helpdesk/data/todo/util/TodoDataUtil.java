package com.talnero.helpdesk.data.todo.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public class TodoDataUtil {
    public static String getOverdueItemsUrl(@NonNull String domain) {
        return "https://" + domain + TodoDataConstants.OVERDUE_ITEMS_PATH;
    }

    public static String getOverdueItemsCountUrl(@NonNull String domain) {
        return "https://" + domain + TodoDataConstants.OVERDUE_ITEMS_COUNT_PATH;
    }

    public static String getTodoCountUrl(@NonNull String domain, @NonNull Date date) {
        // A new SimpleDateFormat is made per call, so no formatter is shared across threads. Its Z
        // pattern emits an offset such as +0200, and Uri.encode escapes the '+' and the colons so
        // they survive in the query string.
        String dateString = new SimpleDateFormat(TodoDataConstants.TODO_DATE_FORMAT, Locale.getDefault()).format(date);

        return "https://" + domain + String.format(TodoDataConstants.TODO_COUNT_URL, Uri.encode(dateString));
    }

    public static String getTodoUrl(@NonNull String domain, @NonNull LocalDate date) {
        // ISO_DATE on a LocalDate yields only digits and hyphens, so no encoding is applied.
        return "https://" + domain + String.format(TodoDataConstants.TODO_URL, date.format(DateTimeFormatter.ISO_DATE));
    }
}
