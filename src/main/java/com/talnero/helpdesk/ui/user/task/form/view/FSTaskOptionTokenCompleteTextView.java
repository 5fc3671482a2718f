/*
 * Token input for task options. Each chosen TaskOption is drawn as a tag view showing its name,
 * and typed text that is not matched to a suggestion becomes a new TaskOption.
 */
package com.talnero.helpdesk.ui.user.task.form.view;

import task.list.model.TaskOption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.helpdesk.R;
import com.tokenautocomplete.TokenCompleteTextView;

import ui.tracking.ViewEventTracker;

public class FSTaskOptionTokenCompleteTextView extends TokenCompleteTextView<TaskOption> {



    public FSTaskOptionTokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(TaskOption taskOption) {
        return createTokenView(taskOption);
    }

    @Override
    protected TaskOption defaultObject(String completionText) {
        // Trimming keeps surrounding spaces out of the token; null passes through unchanged, and
        // the same value fills both of the first two constructor arguments.
        if (completionText!=null) {
            completionText = completionText.trim();
        }
        return new TaskOption(completionText,completionText,null);
    }

    protected View createTokenView(TaskOption taskOption) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is not attached to the parent; it is handed back to the token view through
        // getViewForObject.
        View view = l.inflate(R.layout.user_group_tag,
                (ViewGroup) getParent(), false);

        TextView tokenTextView = view.findViewById(R.id.tv_name);
        // A null option still yields a tag, with its name text left as inflated.
        if (taskOption != null) {
            ViewEventTracker.setTextValue(tokenTextView, taskOption.getName());
        }
        return view;

    }
}
