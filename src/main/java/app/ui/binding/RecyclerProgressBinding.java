/*
 * Binds a LinearLayout root holding a RecyclerView and a ProgressBar. inflate builds the tree from
 * its layout resource, and bind finds both children by id, with contentLayout simply reusing the
 * root. The fields are final and set once, so they keep pointing at the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  private RecyclerProgressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params from parent; attaching is
    // then done manually when asked, which needs a non-null parent.
    View root = inflater.inflate(2131493076, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The list is looked up before the progress bar, so a tree missing both reports the list's id.
    missingId: {
      id = 2131297054;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297346;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This aliases the root rather than doing a child lookup; the cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new RecyclerProgressBinding((LinearLayout) rootView, listView, progressBar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
