/*
 * Shows notes in a load-more list. Each row shows the author's avatar, name and creation time, an
 * optional notified-to line, the HTML body in a WebView and a chip per attachment.
 * createItemViewHolder inflates a row and configures its WebView once. bindItemViewHolder resets
 * that reused row and fills it from the NoteListViewModel at the position. Row clicks are not
 * handled here: the more-options icon and the attachment chips post MoreOptionsEvent and
 * OpenAttachmentEvent on the EventBus passed in. Tapped http and https links in a body open
 * outside the WebView.
 */
package com.talnero.helpdesk.ui.user.note.adapter;

import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSAttachmentView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import ticket.attachment.Attachment2;
import org.greenrobot.eventbus.EventBus;
import events.MoreOptionsEvent;
import events.OpenAttachmentEvent;
import app.locale.LocaleUtils;
import app.note.NoteListViewModel;
import ui.tracking.ViewEventTracker;
import webview.WebViewUtils;

import java.util.List;

public class NoteListAdapter extends FSBaseWithLoadMoreAdapter {
    private Context context;
    /**
     * Event bus that receives every row click event, handed on to each holder.
     */
    private EventBus presenter;
    /**
     * Compared with each note's user name to choose the own-note background.
     */
    private String currentUserName;

    public NoteListAdapter(Context context, EventBus presenter, List<NoteListViewModel> items, String currentUserName) {
        super(items);
        this.context = context;
        this.presenter = presenter;
        this.currentUserName = currentUserName;
    }

    /**
     * Expects items to hold NoteListViewModel objects and holders to come from
     * createItemViewHolder, otherwise a cast here throws ClassCastException.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder holder, int position) {
        ((NoteListItemViewHolder) holder).bind((NoteListViewModel) items.get(position));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new NoteListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493138, parent, false), parent.getContext(), presenter);
    }

    @Override
    public String getLoadedResultsText(int size) {
        // size is passed twice: once to choose the plural form and once as the format argument, so
        // 1 and 5 can use different wording.
        return context.getResources().getQuantityString(2131755040, size , size);
    }

    /**
     * A holder is reused for many notes, so bind first resets every view that a previous bind may
     * have changed.
     */
    class NoteListItemViewHolder extends BaseSelectableAdapter.BaseSelectableViewHolder {
        @BindView(R.id.uav_user_image)
        UserAvatarView uavUserImage;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_createdAt)
        TextView tvCreatedAt;
        @BindView(R.id.tv_notified_to)
        TextView tvNotifiedTo;
        @BindView(R.id.wv_body)
        WebView wvBody;
        @BindView(R.id.vg_attachment_container)
        ViewGroup vgAttachmentContainer;
        @BindView(R.id.vg_attachments_holder)
        ViewGroup vgAttachmentsHolder;
        @BindView(R.id.iv_more_options)
        ImageView ivMoreOptions;
        @BindView(R.id.root)
        LinearLayout root;

        private Context context;
        private EventBus presenter;

        /**
         * initWebView also performs the view binding, so the annotated fields stay null until it
         * has run.
         */
        public NoteListItemViewHolder(View view, Context context, EventBus presenter) {
            super(view, NoteListAdapter.this);
            this.context = context;
            this.presenter = presenter;
            initWebView();
        }

        private void initWebView() {
            // Has to come first because every line below reads the bound wvBody.
            ButterKnife.bind(this, itemView);

            // Transparent, so the row background shows through behind the note body.
            wvBody.setBackgroundColor(0x00000000);
            WebViewUtils.configure(wvBody);
            wvBody.setWebViewClient(webViewClient);

            final WebSettings webSettings = wvBody.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDisplayZoomControls(false);
            // With scripts, content URLs and file URLs off, the body is shown as static HTML only.
            webSettings.setJavaScriptEnabled(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setAllowFileAccess(false);
        }

        private WebViewClient webViewClient = new WebViewClient() {
            // http(s) links are opened outside of the web view
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean openedUrl = false;
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    SystemUtils.openUrl(context, url);
                    openedUrl = true;
                }
                return openedUrl;
            }
        };
        /**
         * Puts every view that bind may change back to its default, so chips, the notified-to line
         * or the menu icon from the last note in this reused row do not carry over. Without
         * removeAllViews, new chips would be appended to the old ones.
         */
        private void resetViews() {
            root.setBackground(ContextCompat.getDrawable(context, 2131231379));
            tvNotifiedTo.setVisibility(View.GONE);
            vgAttachmentContainer.setVisibility(View.GONE);
            vgAttachmentsHolder.removeAllViews();
            ivMoreOptions.setVisibility(View.GONE);
            wvBody.setBackgroundColor(0x00000000);
        }

        void bind(NoteListViewModel noteItem) {
            resetViews();
            String userName = noteItem.getUserName();
            // Set others as background by default, if user name is same set self as background color
            if (userName.equals(currentUserName))
                root.setBackground(ContextCompat.getDrawable(context, 2131230995));
            // The first character of the name is the avatar's fallback text, and it is empty when
            // there is no name.
            String uaName = TextUtils.isEmpty(userName) ? "" : userName.substring(0, 1);
            uavUserImage.loadSmallAvatar(noteItem.getUserAvatarUrl(), uaName, noteItem.getUserId());
            ViewEventTracker.setTextValue(tvUserName, userName);
            // The display time is inserted as the argument of a format string resource.
            String time = context.getString(2131886777, noteItem.getDisplayCreatedAt());
            ViewEventTracker.setTextValue(tvCreatedAt, time);

            // Shown only for a non-empty address string, otherwise the line stays hidden from
            // resetViews.
            if (!TextUtils.isEmpty(noteItem.getToEmails())) {
                tvNotifiedTo.setVisibility(View.VISIBLE);
                ViewEventTracker.setTextValue(tvNotifiedTo,
                        context.getString(2131886645) + noteItem.getToEmails());
            }

            // Custom CSS for the web view
            String customCss = context.getString(2131886165);
            TalneRoApp app = TalneRoApp.get(context);
            // Wraps the body with the custom CSS and with the text direction of the app locale, so
            // the note follows the reading direction of right-to-left locales.
            String html = ViewUtils.buildHtml(customCss, "", LocaleUtils.directionOf(app.getLocale()), noteItem.getBodyHtml());
            // Loaded as UTF-8 HTML with no base URL or history URL.
            wvBody.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            // attachments
            if (noteItem.getAttachments() != null && noteItem.getAttachments().size() > 0) {
                vgAttachmentContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < noteItem.getAttachments().size(); i++) {
                    Attachment2 attachment2 = noteItem.getAttachments().get(i);
                    // Null entries are skipped, so they get no chip.
                    if (attachment2 != null) {
                        FSAttachmentView attachmentView = new FSAttachmentView(context, attachment2.getName(), attachment2.getDisplaySize());
                        // The lambda captures this loop's attachment, so each chip opens its own
                        // file.
                        attachmentView.setOnClickListener(v -> onAttachmentClicked(attachment2, v));
                        vgAttachmentsHolder.addView(attachmentView);
                    }
                }
            }

            //Show options menu
            if (noteItem.getActions() != null && noteItem.getActions().size() > 0) {
                // Shown only when the note has at least one action, otherwise it stays hidden from
                // resetViews.
                ivMoreOptions.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.iv_more_options)
        void onMoreOptionsClicked() {
            // getAdapterPosition returns NO_POSITION (-1) when the holder is no longer tied to an
            // item, for example while it is being removed. Such clicks are dropped because the
            // position is what identifies the note to the receiver.
            if (getAdapterPosition() >= 0) {
                presenter.post(new MoreOptionsEvent(getAdapterPosition()));
            }
        }

        private void onAttachmentClicked(Attachment2 attachment2, View view) {
            // Records the click for tracking before posting the open request.
            ViewEventTracker.onViewClick(view);
            postOpenAttachment(attachment2);
        }

        void postOpenAttachment(Attachment2 attachment) {
            presenter.post(new OpenAttachmentEvent(attachment));
        }
    }
}
