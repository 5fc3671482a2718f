/*
 * Binds the pager layout, whose LinearLayout root holds a header TextView, a footer View, a
 * CirclePageIndicator and an FSDetailViewPager. inflate builds the tree detached, attaches it only
 * on request, then calls bind. bind checks the four children in order and throws on the first one
 * missing. Unlike several other bindings here, header and footer are plain views found by
 * pager_header and pager_footer, not nested FooterTextBinding or HeaderTextBinding objects.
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
import com.talnero.helpdesk.ui.common.view.FSDetailViewPager;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final FSDetailViewPager themePager;

  private PagerBinding(@NonNull LinearLayout rootView, @NonNull View footer,
      @NonNull TextView header, @NonNull CirclePageIndicator indicator,
      @NonNull FSDetailViewPager themePager) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.indicator = indicator;
    this.themePager = themePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager, parent, false);
    // Attaching after inflation means parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      // The header is checked first, so if it is missing the error names pager_header even when
      // later views are missing too.
      id = R.id.pager_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pager_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.theme_pager;
      FSDetailViewPager themePager = ViewBindings.findChildViewById(rootView, id);
      if (themePager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with footer before header, which differs from
      // the lookup order above.
      return new PagerBinding((LinearLayout) rootView, footer, header, indicator, themePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
