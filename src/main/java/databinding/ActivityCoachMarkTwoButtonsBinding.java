/*
 * Looks up the two buttons of the coach-mark layout once and keeps them as fields, so callers
 * reach them without repeated lookups. inflate builds the layout with no parent, then bind checks
 * and wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

/**
 * Binds activity_coach_mark_two_buttons: a LinearLayout root with a secondary and a primary button.
 */
public final class ActivityCoachMarkTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private ActivityCoachMarkTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachMarkTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_coach_mark_two_buttons, null, false));
  }

  @NonNull
  public static ActivityCoachMarkTwoButtonsBinding bind(@NonNull View rootView) {
    // Both buttons are looked up before either is checked. If one is missing, the error names it;
    // if both are missing, it names the primary button.
    Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
    Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
    if (primaryButton == null || secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(primaryButton == null ? R.id.primary_button : R.id.secondary_button));
    }
    // The cast expects a LinearLayout root; any other root fails here with ClassCastException.
    return new ActivityCoachMarkTwoButtonsBinding((LinearLayout) rootView, primaryButton, secondaryButton);
  }
}
