/*
 * Holds typed references to the nine child views of a coach mark footer layout whose root is a
 * ConstraintLayout. Only bind is offered, so the caller inflates or includes the layout and hands
 * its root here. bind looks up the title, step counter, next and close buttons, skip hint, hint
 * view, pointer, bubble and anchor in that order, and constructs the binding only once every one
 * is found. The first missing view ends the lookups and raises a NullPointerException carrying
 * that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

/**
 * Binds the coach mark footer: step title and counter, next and close buttons, and the hint,
 * pointer, bubble and anchor views that the steps move around.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView skipHint;

  @NonNull
  public final View hintView;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final View anchor;

  private FooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView stepText, @NonNull Button nextButton, @NonNull Button closeButton,
      @NonNull TextView skipHint, @NonNull View hintView, @NonNull ImageView pointer,
      @NonNull LinearLayout bubble, @NonNull View anchor) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.stepText = stepText;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.skipHint = skipHint;
    this.hintView = hintView;
    this.pointer = pointer;
    this.bubble = bubble;
    this.anchor = anchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message names the first gap; for example, if
    // coach_mark_pointer is absent, the title through hint lookups succeed, the block breaks with
    // id still set to coach_mark_pointer, and the bubble and anchor lookups never run.
    int id;
    missingId: {
      id = R.id.coach_mark_title;
      // Assigning the generic result to a TextView local casts it there, so a view of another
      // class under this ID throws ClassCastException rather than a missing-view error.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.coach_mark_step;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }
      id = R.id.coach_mark_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.coach_mark_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.coach_mark_skip_hint;
      TextView skipHint = ViewBindings.findChildViewById(rootView, id);
      if (skipHint == null) {
        break missingId;
      }
      id = R.id.coach_mark_hint;
      // hintView and anchor are typed as plain View, so any widget under these IDs satisfies the
      // lookup.
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.coach_mark_pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }
      id = R.id.coach_mark_bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      id = R.id.coach_mark_anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new FooterBinding((ConstraintLayout) rootView, titleText, stepText, nextButton,
          closeButton, skipHint, hintView, pointer, bubble, anchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
