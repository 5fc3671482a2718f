/*
 * Binds a LinearLayout root holding a frame layout, a progress bar, an FSRecyclerView, a
 * SearchView and an included toolbar. inflate builds the tree from its layout resource and hands
 * it to bind. bind finds each child by id, turns the toolbar include into a ToolbarBinding and
 * stores everything in final fields. contentLayout is the root itself, and
 * toolbarInclude.getRoot() is the included Toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FSRecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private SearchListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar, @NonNull FSRecyclerView recyclerView,
      @NonNull LinearLayout contentLayout, @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.searchView = searchView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only shapes layout params; with attachToParent true the root
    // is added explicitly, and parent must be non-null.
    View root = inflater.inflate(2131493067, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // id is reassigned just before each lookup, so the message names the first view missing in the
    // order frame layout, progress bar, recycler, search view, toolbar.
    missingId: {
      id = 2131296775;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131297345;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297370;
      FSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root between lookups; it needs no id, so it cannot trigger the missing-view
      // path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297465;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = 2131297759;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts the included view to Toolbar, so the include's root must be a
      // Toolbar or a ClassCastException is thrown here.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new SearchListBinding((LinearLayout) rootView, frameLayout, progressBar, recyclerView,
          contentLayout, searchView, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
