/*
 * Binds the recycler_refresh layout: a LinearLayout root containing an FSRecyclerView, a
 * SwipeRefreshLayout, a no-internet FrameLayout and an empty-state section. inflate creates the
 * views detached, attaches them when asked, and delegates to bind. bind resolves each child by id
 * and throws a NullPointerException naming the first one absent. The empty-state child is wrapped
 * in a ToolbarBinding, and contentLayout refers to the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The empty_state view is handed to ToolbarBinding.bind, so its subtree must meet whatever that
   * binding requires.
   */
  @NonNull
  public final ToolbarBinding emptyState;

  @NonNull
  public final FrameLayout noInternet;

  @NonNull
  public final FSRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout contentLayout;

  private RecyclerRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding emptyState, @NonNull FrameLayout noInternet,
      @NonNull FSRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.noInternet = noInternet;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      // The recycler is checked first, so its id is reported whenever it is absent, whatever else
      // is missing.
      id = R.id.recycler_view;
      FSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.no_internet;
      FrameLayout noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      View emptyState;
      id = R.id.empty_state;
      emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates from here, after the recycler,
      // no-internet and swipe views were already found.
      ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

      // This is the same object as rootView; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new RecyclerRefreshBinding((LinearLayout) rootView, binding_emptyState, noInternet,
          recyclerView, swipeContainer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
