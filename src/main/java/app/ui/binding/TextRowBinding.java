/*
 * Binds the text_row layout: a LinearLayout root holding a label TextView, a value TextView, a
 * content LinearLayout, and nested header and footer text sections. Callers either pass only an
 * inflater, which builds a detached row, or supply a parent and an attach flag; both routes end in
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

public final class TextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FooterTextBinding footer;

  @NonNull
  public final HeaderTextBinding header;

  @NonNull
  public final TextView valueText;

  private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull LinearLayout content, @NonNull FooterTextBinding footer,
      @NonNull HeaderTextBinding header, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied. Adding the row later
    // with addView gives it that container's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the root's layout_ attributes become parent's
    // layout params without attaching yet.
    View root = inflater.inflate(R.layout.text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      // Checks run label, content, footer, header, then value. With both label_text and value_text
      // absent, the error names label_text.
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      View footer;
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterTextBinding binding_footer = FooterTextBinding.bind(footer);

      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderTextBinding binding_header = HeaderTextBinding.bind(header);

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both nested bindings are already built, so any cast failure inside them happens before
      // this constructor runs.
      return new TextRowBinding((LinearLayout) rootView, labelText, content, binding_footer,
          binding_header, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
