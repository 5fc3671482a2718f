/*
 * Holds typed references to the views of the activity_scenario_automations layout, so callers
 * reach them without their own lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up six required children by ID in a fixed order and builds the binding
 * only when all are found, wrapping the found toolbar_section view in a nested ToolbarBinding. The
 * first child that is not found ends the lookups and raises a NullPointerException naming that
 * view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

/**
 * Binds the scenario screen: a toolbar, the list with its empty view and progress bar in one
 * container, and the submit button.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  private ActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout errorContainer, @NonNull ProgressBar progressBar, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from that
    // parent. The view is then added by hand only when asked, so attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scenario_automations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Every lookup breaks out of this labelled block on null; the block is left only through
    // return or break, so reaching the code after it means a view was missing.
    missingId: {
      id = R.id.toolbar_section;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbarLayout), contentContainer,
          recyclerView, errorContainer, progressBar, submitButton);
    }
    // getResourceName turns the numeric ID into its full resource name so the message points at
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
