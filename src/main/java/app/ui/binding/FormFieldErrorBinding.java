/*
 * Wraps a layout whose root is the error TextView itself, so errorText and getRoot return the same
 * view. bind only casts the given view: one of another class throws ClassCastException, while null
 * is stored as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds form_field_error. The root is itself the error TextView.
 */
public final class FormFieldErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorText;

  private FormFieldErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.errorText = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldErrorBinding bind(@NonNull View rootView) {
    return new FormFieldErrorBinding((TextView) rootView);
  }
}
