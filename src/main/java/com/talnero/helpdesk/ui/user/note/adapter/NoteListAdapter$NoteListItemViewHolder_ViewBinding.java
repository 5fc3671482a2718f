/*
 * Looks up each view that the note row holder needs in the row's view tree, casts it to the
 * expected type and stores it in the holder's field. It also routes clicks on the more-options
 * icon to the holder's onMoreOptionsClicked. The constructor does all the binding, and unbind
 * undoes it by nulling the holder's view fields and removing the click listener. unbind works once
 * per binding, and a second call throws.
 */
package com.talnero.helpdesk.ui.user.note.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class NoteListAdapter$NoteListItemViewHolder_ViewBinding implements Unbinder {
  private NoteListAdapter.NoteListItemViewHolder target;

  /**
   * Kept apart from the holder's ivMoreOptions field so that unbind can still remove the click
   * listener after it has nulled that field.
   */
  private View moreOptionsView;

  @UiThread
  public NoteListAdapter$NoteListItemViewHolder_ViewBinding(
      final NoteListAdapter.NoteListItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.uavUserImage = Utils.findRequiredViewAsType(source, R.id.uav_user_image, "field 'uavUserImage'", UserAvatarView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_createdAt, "field 'tvCreatedAt'", TextView.class);
    target.tvNotifiedTo = Utils.findRequiredViewAsType(source, R.id.tv_notified_to, "field 'tvNotifiedTo'", TextView.class);
    target.wvBody = Utils.findRequiredViewAsType(source, R.id.wv_body, "field 'wvBody'", WebView.class);
    target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.vg_attachment_container, "field 'vgAttachmentContainer'", ViewGroup.class);
    target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, R.id.vg_attachments_holder, "field 'vgAttachmentsHolder'", ViewGroup.class);
    // Fetched as a plain View first because the same view backs both the ivMoreOptions field and
    // the click handler, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_more_options, "field 'ivMoreOptions' and method 'onMoreOptionsClicked'");
    target.ivMoreOptions = Utils.castView(view, R.id.iv_more_options, "field 'ivMoreOptions'", ImageView.class);
    moreOptionsView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a double tap posts the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreOptionsClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoteListAdapter.NoteListItemViewHolder target = this.target;
    // Nulling target before clearing the fields makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uavUserImage = null;
    target.tvUserName = null;
    target.tvCreatedAt = null;
    target.tvNotifiedTo = null;
    target.wvBody = null;
    target.vgAttachmentContainer = null;
    target.vgAttachmentsHolder = null;
    target.ivMoreOptions = null;
    target.root = null;

    // Removing the listener drops the anonymous class that holds the holder, so the icon no longer
    // refers to it.
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
  }
}
