/*
 * Wraps an already inflated LinearLayout that contains one FSTouchyEditableWebView. There is no
 * inflate method, so callers inflate the layout and pass its root to bind, which finds the web
 * view by id and stores both references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSTouchyEditableWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSTouchyEditableWebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull FSTouchyEditableWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // Only descendants of the root are searched; a missing web view sends control to the error
      // path with this id.
      id = 2131296796;
      FSTouchyEditableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
