/*
 * Binds the user_profile layout, whose ConstraintLayout root holds an avatar, primary, secondary,
 * ternary and status texts, an info layout, a tags FlexboxLayout, a footer layout, a VIP image, a
 * frame, a progress bar and a WebView. inflate builds the tree detached, attaches it on request,
 * and calls bind. bind resolves twelve children by id in a fixed order and throws a
 * NullPointerException naming the first one absent; it creates no nested bindings. The container
 * field is the root itself, so getRoot() and container return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.flexbox.FlexboxLayout;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  /**
   * This is not a child view: bind assigns the root ConstraintLayout here, so changes to container
   * apply to the whole profile layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView ternaryText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView vipImageView;

  private UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull UserAvatarView avatar,
      @NonNull ConstraintLayout container, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout frame, @NonNull LinearLayout infoLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView statusText, @NonNull TextView ternaryText,
      @NonNull FlexboxLayout tagsLayout, @NonNull WebView webView,
      @NonNull ProgressBar progressBar, @NonNull ImageView vipImageView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.footerLayout = footerLayout;
    this.frame = frame;
    this.infoLayout = infoLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusText = statusText;
    this.ternaryText = ternaryText;
    this.tagsLayout = tagsLayout;
    this.webView = webView;
    this.progressBar = progressBar;
    this.vipImageView = vipImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since the root is added to it by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      // Lookup starts with about_web_view, so a missing WebView is the one named even when other
      // views are absent too.
      id = R.id.about_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast runs only after the WebView was found. A non-ConstraintLayout root with a
      // missing WebView gives the missing-view error, while one with the WebView present throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The numbered ids map to the fields: first_text becomes primaryText, second_text becomes
      // secondaryText, and third_text becomes ternaryText.
      id = R.id.first_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView ternaryText = ViewBindings.findChildViewById(rootView, id);
      if (ternaryText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.vip_image_view;
      ImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // status_text is checked last, after progress_bar, so it is named in the error only when
      // every other view was found.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, and the arguments follow
      // constructor order rather than lookup order.
      return new UserProfileBinding((ConstraintLayout) rootView, avatar, container, footerLayout,
          frame, infoLayout, primaryText, secondaryText, statusText, ternaryText, tagsLayout,
          webView, progressBar, vipImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
