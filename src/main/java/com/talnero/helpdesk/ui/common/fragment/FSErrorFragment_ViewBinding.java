/*
 * Connects FSErrorFragment to its inflated layout. The constructor looks up the icon, title and
 * message views by id into the fragment's fields and routes clicks on the error layout to
 * onErrorViewClicked through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the click listener, and it throws if called a second time.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class FSErrorFragment_ViewBinding implements Unbinder {

    private FSErrorFragment target;

    private View view;

    @UiThread
    public FSErrorFragment_ViewBinding(final FSErrorFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view is
        // of another type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_fss, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title_fss, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message_fss, "field 'tvMessage'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_error_view_fss, "method 'onErrorViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)  {
                target.onErrorViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FSErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvMessage = null;

        view.setOnClickListener(null);
        view = null;
    }
}
