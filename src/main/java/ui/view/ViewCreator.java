/*
 * Callback that builds a child view for a given context and parent group.
 */
package ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewCreator {
    View createView(Context context, ViewGroup viewGroup);
}
