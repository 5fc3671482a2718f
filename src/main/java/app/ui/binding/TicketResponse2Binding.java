/*
 * Holds typed references to the views of the ticket_response2 layout, with the toolbar, from, to,
 * cc and bcc fields, privacy switch and body wrapped in their own nested bindings. Either inflate
 * overload passes the inflated root to bind, which only casts it to LinearLayout and hands it to
 * the constructor. The constructor looks up each field in declaration order through find, which
 * throws a NullPointerException naming the first missing ID, so construction either yields every
 * field or fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

/**
 * Binding of the reply, forward and note screen (ticket_response2), with its included fields held
 * as nested bindings.
 */
public final class TicketResponse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final SingleTextBinding fromField;

  @NonNull
  public final TokenInputBinding toField;

  @NonNull
  public final TokenInputBinding ccField;

  @NonNull
  public final TokenInputBinding bccField;

  @NonNull
  public final SwitchItemBinding privacyItem;

  @NonNull
  public final WebViewBinding body;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final Button freddyAiButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final FrameLayout errorView;

  /**
   * Lookups run in this order, so a missing reply_send_button is reported only after all earlier
   * views were found and their nested binds ran; each nested bind gets the found include root.
   */
  private TicketResponse2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = ToolbarBinding.bind(find(rootView, R.id.reply_toolbar));
    this.contentView = find(rootView, R.id.reply_content_view);
    this.progressBar = find(rootView, R.id.reply_progress_bar);
    this.scrollView = find(rootView, R.id.reply_scroll_view);
    this.dataView = find(rootView, R.id.reply_data_view);
    this.fromField = SingleTextBinding.bind(find(rootView, R.id.reply_from_field));
    // The to, cc and bcc rows share one layout type, so each gets its own TokenInputBinding over a
    // different include root.
    this.toField = TokenInputBinding.bind(find(rootView, R.id.reply_to_field));
    this.ccField = TokenInputBinding.bind(find(rootView, R.id.reply_cc_field));
    this.bccField = TokenInputBinding.bind(find(rootView, R.id.reply_bcc_field));
    this.privacyItem = SwitchItemBinding.bind(find(rootView, R.id.reply_privacy_item));
    this.body = WebViewBinding.bind(find(rootView, R.id.reply_body));
    this.attachmentContainer = find(rootView, R.id.reply_attachment_container);
    this.freddyAiButton = find(rootView, R.id.reply_freddy_ai_button);
    this.sendButton = find(rootView, R.id.reply_send_button);
    this.errorView = find(rootView, R.id.reply_error_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketResponse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketResponse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.ticket_response2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketResponse2Binding bind(@NonNull View rootView) {
    return new TicketResponse2Binding((LinearLayout) rootView);
  }

  /**
   * T lets each call site take the type of the field it assigns; the unchecked cast happens at
   * that assignment, so a view of the wrong class throws ClassCastException in the constructor
   * rather than in find.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
