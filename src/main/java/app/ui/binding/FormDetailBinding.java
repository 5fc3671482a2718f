/*
 * Holds typed references into a LinearLayout tree: a scroll view, several nested layouts, three
 * text views, a progress bar, an action button and an included sub-layout bound through
 * RecyclerListBinding. inflate builds the tree from its layout resource and passes it to bind,
 * which looks each child up once by id. Callers then use the public final fields instead of
 * searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerListBinding headerInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private FormDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ScrollView scrollView,
      @NonNull RecyclerListBinding headerInclude, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.frameLayout = frameLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.scrollView = scrollView;
    this.headerInclude = headerInclude;
    this.progressBar = progressBar;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params; the
    // addView below does the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493078, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // Lookups run in a fixed order and id is set before each one, so the break leaves id holding
    // the first missing view's id. For example, if the button and frame layout are found but
    // firstLayout is not, the message names firstLayout's resource and the later views are never
    // searched.
    missingId: {
      id = 2131296735;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296791;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296861;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296862;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296864;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296961;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound in turn; any exception from that bind
      // propagates from here, before progressBar and the later views are looked up.
      RecyclerListBinding binding_headerInclude = RecyclerListBinding.bind(headerInclude);

      id = 2131297345;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so it can never be missing; the cast requires
      // the root to be a LinearLayout, otherwise ClassCastException.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = 2131297499;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297680;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297681;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131297682;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field
      // declaration order; swapping two same-typed views here would still compile.
      return new FormDetailBinding((LinearLayout) rootView, actionButton, frameLayout, firstLayout,
          secondLayout, scrollView, binding_headerInclude, progressBar, bodyLayout, footerLayout,
          firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
