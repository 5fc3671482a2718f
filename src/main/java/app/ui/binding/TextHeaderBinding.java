/*
 * Binds the text_header layout: a LinearLayout root with a title TextView and nested header and
 * footer text sections. inflate creates the tree without attaching it, adds it to parent when
 * asked, and calls bind. bind finds title_text, footer and header in that order, wrapping the last
 * two in their own bindings. It throws a NullPointerException naming the first id it cannot find.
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

public final class TextHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterTextBinding footer;

  @NonNull
  public final HeaderTextBinding header;

  @NonNull
  public final TextView titleText;

  private TextHeaderBinding(@NonNull LinearLayout rootView, @NonNull FooterTextBinding footer,
      @NonNull HeaderTextBinding header, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_header, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      View footer;
      id = R.id.footer;
      footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // FooterTextBinding.bind casts the found view to TextView, so a footer of another type fails
      // with ClassCastException rather than the missing-view message.
      FooterTextBinding binding_footer = FooterTextBinding.bind(footer);

      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderTextBinding binding_header = HeaderTextBinding.bind(header);

      return new TextHeaderBinding((LinearLayout) rootView, binding_footer, binding_header,
          titleText);
    }
    // getResourceName gives the full package:type/entry form, so the message shows which layout id
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
