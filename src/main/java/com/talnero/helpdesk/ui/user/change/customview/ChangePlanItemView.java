/*
 * Renders one change-plan entry as a card with a title, an HTML description in a web view, an
 * optional add-data button, an overflow action menu and attachment rows, and reports user intent
 * through the Listener callbacks. The constructor and setItem run the same sequence, resetView
 * then bindData, so each binding starts from default view state before the item's values are
 * applied. A non-empty plan type id marks the entry as filled and selects the
 * description-with-menu layout; otherwise the add-data layout is shown. Edit requests come from
 * the bottom-sheet menu or from taps on an unfilled editable card, while delete requests come only
 * from the menu.
 */
package com.talnero.helpdesk.ui.user.change.customview;

import app.action.model.FormFieldFactory;

import app.list.scroll.OnSelectionListener;

import app.user.navigation.HtmlUtils;
import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import account.Option;

import change.ChangePlanItemViewModel;

import app.locale.LocaleUtils;

import ticket.attachment.Attachment2;

import ui.tracking.ViewEventTracker;

import app.text.StringUtils;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSAttachmentView;

import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

import java.util.ArrayList;

/**
 * Implements OnSelectionListener to receive the bottom-sheet pick in onSelected, and
 * View.OnClickListener so the description web view can toggle its height through onClick.
 */
public class ChangePlanItemView extends FrameLayout implements OnSelectionListener, View.OnClickListener {

    /**
     * Applied to the description area only for an unfilled, non-editable item; resetView puts the
     * alpha back to 1.
     */
    private static final Float DIMMED_ALPHA = 0.5F;

    @BindView(R.id.vgAttachmentContainer)
    ViewGroup vgAttachmentContainer;
    @BindView(R.id.vgAttachmentsHolder)
    ViewGroup vgAttachmentsHolder;
    @BindView(R.id.webview_layout)
    FrameLayout webViewLayout;
    @BindView(R.id.wvDescription)
    FSDetailWebView wvDescription;
    @BindView(R.id.ivMoreActions)
    ImageView ivMoreActions;
    @BindView(R.id.iv_add_planning_data)
    ImageView ivAddPlanningData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.gradient_view)
    View gradientView;
    @BindView(R.id.item_holder)
    View contentHolder;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.rl_content_description)
    View contentDescription;

    /**
     * Rebuilt by bindData on every binding and emptied by resetView, so rebinding never duplicates
     * entries; an empty list hides the more-actions icon.
     */
    private ArrayList<Option> actions = new ArrayList<>();
    private Context context;
    private ChangePlanItemViewModel item;
    /**
     * Created anew on each overflow tap and dismissed in onSelected, which relies on it having
     * been set.
     */
    private SelvoLinBottomSheetDialogFragment selvoLin;
    private Listener listener;
    /**
     * True while the description shows its full measured height; resetDescriptionHeight and the
     * collapse branch set it back to false.
     */
    private boolean expanded;
    /**
     * Permissions are fixed at construction; setItem keeps them for every later item.
     */
    private boolean canEdit;
    private boolean canDelete;

    /**
     * Keeps in-page link taps from navigating inside the small description view.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean override = false;
            // Only http and https links are handed to SystemUtils.openUrl and reported as handled
            // (true); any other scheme or a null url returns false and the WebView loads it
            // itself.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                SystemUtils.openUrl(getContext(), url);
                override = true;
            }
            return override;
        }
    };

    /**
     * Fields are assigned before inflateLayout because it reads item.isEditable(); with the item
     * unset that call would fail.
     */
    public ChangePlanItemView(Context context, ChangePlanItemViewModel item, boolean canEdit, boolean canDelete, Listener listener) {
        super(context);
        this.context = context;
        this.item = item;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.listener = listener;
        inflateLayout(context);
        resetView();
        bindData();
    }

    private void inflateLayout(Context context) {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler, so it must
        // follow inflation and precede any use of those fields.
        inflate(context, 2131493289, this);
        ButterKnife.bind(this, this);
        // Editable items start with the toggle listener; for an unfilled card bindData later
        // replaces it with onDescriptionClicked.
        if (item.isEditable()) {
            wvDescription.setOnClickListener(this);
        }
    }

    /**
     * Collapsed uses a fixed 200-pixel height with the gradient shown over the cut-off text;
     * expanded measures the web view with UNSPECIFIED specs so it reports its full content height,
     * then hides the gradient.
     */
    private void toggleDescription() {
        if (expanded) {
            expanded = false;
            wvDescription.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            gradientView.setVisibility(View.VISIBLE);
        } else {
            expanded = true;
            wvDescription.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int height = wvDescription.getMeasuredHeight();
            wvDescription.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            gradientView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used only on an editable unfilled card, where a description tap requests editing instead of
     * toggling.
     */
    private void onDescriptionClicked(View view) {
        ViewEventTracker.onViewClick(view);
        notifyEditRequested();
    }

    private void onAddPlanningDataClicked(View view) {
        ViewEventTracker.onViewClick(view);
        notifyEditRequested();
    }

    /**
     * Runs via post after binding. A null plan type id leaves the layout untouched; any other
     * value, including an empty string, collapses the view to 180 pixels and clears expanded so
     * the next tap expands it.
     */
    private void resetDescriptionHeight() {
        if (null == item.getPlanTypeId()) return;
        expanded = false;
        wvDescription.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180));
    }

    private void onAttachmentClicked(Attachment2 attachment, View sourceView) {
        ViewEventTracker.onViewClick(sourceView);
        notifyAttachmentSelected(attachment);
    }

    /**
     * Wraps the body in a full HTML page with the common CSS asset and a text direction taken from
     * the app locale, then loads it with no base URL as UTF-8 so non-ASCII text decodes correctly.
     */
    private void loadDescription(String description) {
        String description_loc = ViewUtils.buildHtmlWithCss(context.getString(2131886165), ViewUtils.readAssetText(context, "html/CommonCss.css"), "",
                LocaleUtils.directionOf(TalneRoApp.getInstance(context).getLocale()), description);
        wvDescription.loadDataWithBaseURL(null, description_loc, "text/html", "utf-8", null);
    }

    /**
     * Each notify method silently does nothing when no listener was supplied.
     */
    private void notifyAttachmentSelected(Attachment2 attachment) {
        if (listener != null) {
            listener.onAttachmentSelected(attachment);
        }
    }

    private void notifyDeleteRequested() {
        if (listener != null) {
            listener.onDeleteRequested(item);
        }
    }

    private void notifyEditRequested() {
        if (listener != null) {
            listener.onEditRequested(item);
        }
    }

    /**
     * Expects resetView to have run first, because it appends to actions and to the attachment
     * holder rather than replacing them.
     */
    private void bindData() {

        //Set title
        ViewEventTracker.setTextValue(tvTitle, FormFieldFactory.formatLabel(item.getTitle(), item.isRequiredAndEditable(), getContext()));

        //Make description webview clickable and set client.
        wvDescription.getSettings().setJavaScriptEnabled(false);
        // resetView turned clickability off, so it is restored here on every binding.
        wvDescription.setClickable(true);
        wvDescription.setWebViewClient(this.webViewClient);

        //Build actions
        if (canEdit && item.isEditable() && StringUtils.isNotEmpty(item.getPlanTypeId())) {
            actions.add(new Option(context.getString(2131886774), "edit", 2131231181));
        }
        if (canDelete && item.isEditable() && StringUtils.isNotEmpty(item.getPlanTypeId())) {
            actions.add(new Option(context.getString(2131886418), "delete", 2131231166));
        }

        if (StringUtils.isNotEmpty(item.getPlanTypeId())) {
            // Data already added: hide the Add Data section and load the description
            tvTitle.setVisibility(View.VISIBLE);
            ivAddPlanningData.setVisibility(View.GONE);
            loadDescription(item.getPlanTypeId());
            if (item.isEditable()) {
                wvDescription.setOnClickListener(this);
            }

            // The icon appears only if at least one action was added above; for example canEdit
            // true and canDelete false shows it with one entry.
            if (!actions.isEmpty()) {
                ivMoreActions.setVisibility(View.VISIBLE);
            } else {
                ivMoreActions.setVisibility(View.GONE);
            }
        } else {
            // Data not yet added: show the Add Data section and set click listeners
            tvTitle.setVisibility(View.GONE);
            ivAddPlanningData.setVisibility(View.VISIBLE);
            // The formatted label becomes the placeholder description: a StringBuilder is passed
            // as plain text, and any other result must be a Spanned to be converted to HTML, or
            // the cast fails.
            CharSequence description = FormFieldFactory.formatLabel(item.getTitle(), item.isRequiredAndEditable(), getContext());
            loadDescription(description instanceof StringBuilder ? description.toString() : HtmlUtils.toHtml((Spanned) description));
            ivMoreActions.setVisibility(View.GONE);

            if (item.isEditable()) {
                // Replaces the toggle listener set in inflateLayout, so taps on an unfilled
                // editable card open editing.
                wvDescription.setOnClickListener(this::onDescriptionClicked);
                ivAddPlanningData.setOnClickListener(this::onAddPlanningDataClicked);

            } else {
                // A non-editable unfilled card is dimmed and loses its gradient, as there is
                // nothing to expand.
                contentDescription.setAlpha(DIMMED_ALPHA);
                gradientView.setVisibility(GONE);

            }
        }

        // Posting defers the height reset until queued UI work, including the page load request
        // above, has been processed.
        wvDescription.post(this::resetDescriptionHeight);
        //Add Attachments
        if (item.getAttachments() != null && item.getAttachments().size() > 0) {
            vgAttachmentContainer.setVisibility(View.VISIBLE);
            // One FSAttachmentView per attachment, showing its name and display size; tapping
            // reports the attachment only when the item is editable.
            for (int i = 0; i < item.getAttachments().size(); i++) {
                Attachment2 attachment = (Attachment2) item.getAttachments().get(i);
                FSAttachmentView fsAttachmentView = new FSAttachmentView(context, attachment.getName(), attachment.getDisplaySize());
                if (item.isEditable()) {
                    fsAttachmentView.setOnClickListener(view -> onAttachmentClicked(attachment, view));
                }
                vgAttachmentsHolder.addView(fsAttachmentView);
            }
        } else {
            vgAttachmentContainer.setVisibility(View.GONE);
        }
        // For a non-editable item both views are disabled; the value passed is isEditable(), which
        // is false here.
        if (!item.isEditable()) {
            wvDescription.setEnabled(item.isEditable());
            ivAddPlanningData.setEnabled(item.isEditable());
        }
    }

    /**
     * Restores the defaults that bindData may change, so a view reused through setItem shows
     * nothing left over from the previous item.
     */
    private void resetView() {
        contentHolder.setEnabled(true);
        ivAddPlanningData.setEnabled(true);
        wvDescription.setEnabled(true);
        contentDescription.setAlpha(1F);
        gradientView.setVisibility(View.VISIBLE);

        ViewEventTracker.setTextValue(tvTitle, "");
        vgAttachmentsHolder.removeAllViews();
        vgAttachmentContainer.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivAddPlanningData.setVisibility(View.GONE);
        wvDescription.setClickable(false);
        actions.clear();
    }

    /**
     * The binding class attaches this with a debouncing listener; context must be an
     * AppCompatActivity for the fragment-manager cast to succeed.
     */
    @OnClick(R.id.ivMoreActions)
    void onMoreActionsClicked() {
        selvoLin = SelvoLinBottomSheetDialogFragment.newInstance(context.getString(2131886638), actions, this, null, false, false);
        selvoLin.show(((AppCompatActivity) context).getSupportFragmentManager(), "FRAGMENT_TAG_CHANGE_PLAN_ACTION");
    }

    @Override
    public void onSelected(Option option) {
        switch (option.getId()) {
            case "edit":
                notifyEditRequested();
                break;
            case "delete":
                notifyDeleteRequested();
                break;
        }
        selvoLin.dismiss();
    }

    @Override
    public void onClick(View v) {
        ViewEventTracker.onViewClick(v);
        // Only the description toggles here. This listener is attached in inflateLayout and bindData.
        if (v.getId() == R.id.wvDescription) {
            toggleDescription();
        }
    }

    /**
     * Rebinds the same view to another item, keeping the permissions and listener given at
     * construction.
     */
    public void setItem(ChangePlanItemViewModel item) {
        this.item = item;
        resetView();
        bindData();
    }

    /**
     * Callbacks are invoked only through the notify methods, which skip them when the listener is
     * null.
     */
    public interface Listener {
        void onAttachmentSelected(Attachment2 attachment);

        void onEditRequested(ChangePlanItemViewModel item);

        void onDeleteRequested(ChangePlanItemViewModel item);
    }
}
