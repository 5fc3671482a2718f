/*
 * Connects the four text views of a solution row (title, user and date line, article type, status)
 * to the row's view holder: the constructor looks each one up by id and stores it, and unbind sets
 * them back to null so the holder releases the views.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SolutionListAdapter$SolutionViewHolder_ViewBinding implements Unbinder {
    private SolutionListAdapter.SolutionViewHolder target;

    @UiThread
    public SolutionListAdapter$SolutionViewHolder_ViewBinding(SolutionListAdapter.SolutionViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view is not a TextView, so a
        // layout change shows up as soon as a row is created.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_date_info, "field 'tvUserDateInfo'", TextView.class);
        target.tvArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'tvArticleType'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        SolutionListAdapter.SolutionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUserDateInfo = null;
        target.tvArticleType = null;
        target.tvStatus = null;
    }
}
