/*
 * Binds a LinearLayout root holding a title text view, a RecyclerView and a footer text view.
 * inflate builds the tree from its layout resource, and bind finds the three children by id,
 * failing on the first that is absent. contentLayout is the root itself rather than a found child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  private RecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView listView, @NonNull TextView footerView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.listView = listView;
    this.footerView = footerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the explicit addView below attaches
    // when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493075, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The order is title, list, footer: with the title present but the list missing, the break
    // leaves id at the list's id and the message names it.
    missingId: {
      id = 2131296544;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297054;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297273;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Same object as rootView and getRoot(); the cast needs a LinearLayout root.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new RecyclerTextBinding((LinearLayout) rootView, titleView, listView, footerView,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
