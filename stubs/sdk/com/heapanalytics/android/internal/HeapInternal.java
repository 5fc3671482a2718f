// Stand-in for the Heap analytics instrumentation hooks (com.heapanalytics.android.internal), not
// served on Maven Central. The app's code calls them in place of the framework calls that Heap
// watches: the instrument_ and suppress_ hooks make the framework call itself, the capture_ hooks
// would record a user action and here record nothing.
package com.heapanalytics.android.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class HeapInternal {
    private HeapInternal() {
    }

    public static void suppress_android_widget_TextView_setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static void instrument_android_widget_TextView_addTextChangedListener(TextView textView, TextWatcher watcher) {
        textView.addTextChangedListener(watcher);
    }

    public static void instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public static void capture_android_view_View_OnClickListener_onClick(View view) {
    }

    public static void capture_android_content_DialogInterface_OnClickListener_onClick(DialogInterface dialog, int which) {
    }

    public static void capture_android_app_Activity_onOptionsItemSelected(Activity activity, MenuItem item) {
    }
}
