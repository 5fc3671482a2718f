/*
 * Binds a ConstraintLayout root holding a LottieAnimationView and two Buttons. inflate builds the
 * tree, optionally attaches it, and passes it to bind. bind finds the animation view and then both
 * buttons in that order. It throws naming the first missing id; otherwise rootLayout and getRoot()
 * refer to the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * buttonOne and buttonTwo are both Buttons, and bind passes them by position. Reordering these
   * parameters without updating that call would swap the buttons silently.
   */
  private LottieButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller must place getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToRoot stays false so the layout's root is
    // returned. The addView below then needs a non-null parent.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Because id is assigned before each search, the break reports the lookup that failed. For
    // example, if buttonTwo is missing, its id is reported even though the other two were found.
    missingId: {
      id = 2131296389;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = 2131296520;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = 2131296522;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // rootLayout is just the root cast to ConstraintLayout; any other root type throws
      // ClassCastException before the binding is built.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LottieButtonsBinding((ConstraintLayout) rootView, lottieView, buttonOne, buttonTwo,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
