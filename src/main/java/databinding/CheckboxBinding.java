/*
 * Binds a check box layout whose header and footer are included layouts, each wrapped in its own
 * binding. inflate can attach the root to a parent, and bind checks the three children in order
 * and fails on the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FooterTextBinding;
import app.ui.binding.HeaderTextBinding;

import com.talnero.helpdesk.R;

/**
 * Binds checkbox: a LinearLayout root with a header text, the check box and a footer text.
 */
public final class CheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextBinding header;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FooterTextBinding footer;

  private CheckboxBinding(@NonNull LinearLayout rootView, @NonNull HeaderTextBinding header,
      @NonNull CheckBox checkBox, @NonNull FooterTextBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.checkBox = checkBox;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // child's id, so the single error path below can name it. The order header, check box, footer
    // decides which child is reported when several are missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Header and footer are wrapped in their own nested bindings, while the check box is kept as
      // the view itself.
      return new CheckboxBinding((LinearLayout) rootView, HeaderTextBinding.bind(header), checkBox,
          FooterTextBinding.bind(footer));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
