/*
 * Binds the editable_web_view layout: a root LinearLayout holding an FSTouchyEditableWebView, a
 * content LinearLayout, and nested header and footer sections. inflate creates the tree detached,
 * adds it to parent only when asked, and always finishes with bind. bind resolves each required
 * child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSTouchyEditableWebView;

public final class EditableWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FSTouchyEditableWebView editableWebView;

  @NonNull
  public final FooterTextBinding footer;

  @NonNull
  public final HeaderTextBinding header;

  private EditableWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull FSTouchyEditableWebView editableWebView, @NonNull FooterTextBinding footer,
      @NonNull HeaderTextBinding header) {
    this.rootView = rootView;
    this.content = content;
    this.editableWebView = editableWebView;
    this.footer = footer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editable_web_view, parent, false);
    // Because the view is attached after inflation, parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableWebViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.editable_web_view;
      FSTouchyEditableWebView editableWebView = ViewBindings.findChildViewById(rootView, id);
      if (editableWebView == null) {
        break missingId;
      }

      // The content field is filled from R.id.container, so the layout must give that LinearLayout
      // this id.
      id = R.id.container;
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
      // The footer view must itself be a TextView, because FooterTextBinding.bind casts it. A
      // footer of another type throws ClassCastException rather than the missing-view error.
      FooterTextBinding binding_footer = FooterTextBinding.bind(footer);

      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderTextBinding binding_header = HeaderTextBinding.bind(header);

      // The root is cast without a check, so bind must receive a LinearLayout root.
      return new EditableWebViewBinding((LinearLayout) rootView, content, editableWebView,
          binding_footer, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
