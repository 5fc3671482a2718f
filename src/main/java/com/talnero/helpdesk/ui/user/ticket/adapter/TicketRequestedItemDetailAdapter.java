/*
 * Lays out the detail of a requested ticket item as a RecyclerView list: a header row at position
 * 0, a description row at 1, one row per additional field from 2 on, and a final row for the
 * actions only when the item has any. getItemCount and getItemViewType derive this layout from the
 * RequestedItemViewModel given at construction. onCreateViewHolder inflates a holder for each view
 * type, and onBindViewHolder chooses what to bind by the holder's class. The image loader is
 * handed to the description holder, and the EventBus goes to the actions row.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import app.user.navigation.HtmlUtils;
import app.user.navigation.UrlImageGetter;
import app.user.navigation.ViewUtils;

import ticket.viewmodel.TicketRequestedItemFieldViewModel;
import ticket.viewmodel.RequestedItemViewModel;

import app.ui.binding.NestedLayoutBinding;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;

import app.locale.LocaleUtils;

import imageloader.ImageLoader;

import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

import webview.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

import app.adapter2.AttachmentListViewHolder;

import ui.tracking.ViewEventTracker;

public class TicketRequestedItemDetailAdapter extends RecyclerView.Adapter {

  /**
   * Header and description rows are always counted, so the list never has fewer than two rows.
   */
  private static final int HEADER_VISIBLE_ITEM_COUNT = 1;

  private static final int RDF_DESCRIPTION_VISIBLE_ITEM_COUNT = 1;

  private static final int HEADER_ITEM_POSITION = 0;

  private static final int RDF_DESCRIPTION_POSITION = 1;

  /**
   * Field i of detailData.getFields() sits at adapter position i + 2.
   */
  private static final int FIELDS_BEGIN_POSITION = 2;

  /**
   * View type ids; onCreateViewHolder maps each one to a holder class, and onBindViewHolder relies
   * on that class rather than on the id.
   */
  private static final int HEADER_VIEW_TYPE          = 1;
  private static final int RDF_DESCRIPTION_VIEW_TYPE = 2;
  private static final int FIELD_VIEW_TYPE           = 3;
  private static final int ACTIONS_VIEW_TYPE         = 4;

  private ImageLoader presenter;

  private RequestedItemViewModel detailData;

  private EventBus listener;

  public TicketRequestedItemDetailAdapter(ImageLoader imageLoader, RequestedItemViewModel detailData, EventBus listener) {
    this.presenter = imageLoader;
    this.detailData = detailData;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // Example: 3 fields and a non-empty actions list give 1 + 1 + 3 + 1 = 6 rows, while a null
    // fields list adds nothing.
    int itemCount = HEADER_VISIBLE_ITEM_COUNT + RDF_DESCRIPTION_VISIBLE_ITEM_COUNT;

    if (detailData.getFields() != null) {
      itemCount += detailData.getFields()
        .size();
    }

    // However many actions there are, they share a single trailing row.
    if (!detailData.getActions()
      .isEmpty()) {
      itemCount += 1;
    }

    return itemCount;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == HEADER_ITEM_POSITION) {
      return HEADER_VIEW_TYPE;
    } else if (position == RDF_DESCRIPTION_POSITION) {
      return RDF_DESCRIPTION_VIEW_TYPE;
    } else if (!detailData.getActions()
      .isEmpty() && position == getItemCount() -1) {
      // The last position goes to the actions row only when actions exist; without them the final
      // row is a field.
      return ACTIONS_VIEW_TYPE;
    } else {
      // With 3 fields and actions, positions 2 to 4 land here and position 5 does not.
      return FIELD_VIEW_TYPE;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof RequestedItemDetailHeaderViewHolder) {
      RequestedItemDetailHeaderViewHolder viewHolder = (RequestedItemDetailHeaderViewHolder) holder;
      viewHolder.bind(detailData.getIconUrl(), detailData.getName(),
                      detailData.isQuantityVisible(), detailData.getQuantity(), detailData.getStage(),
                      detailData.isCostVisible(), detailData.getCost());
    } else if (holder instanceof RequestedItemDetailMainFieldsViewModel) {
      RequestedItemDetailMainFieldsViewModel detailMainFieldVerticalViewHolder = (RequestedItemDetailMainFieldsViewModel) holder;
      detailMainFieldVerticalViewHolder.bind(detailData.getDescription());
    } else if (holder instanceof RequestedItemDetailAdditionalFieldViewModel) {
      if (detailData.getFields() != null) {
        // The position becomes a field index by subtracting FIELDS_BEGIN_POSITION; for example,
        // position 3 reads field 1.
        TicketRequestedItemFieldViewModel field = (TicketRequestedItemFieldViewModel) detailData.getFields()
          .get(position - FIELDS_BEGIN_POSITION);
        if (field != null) {
          RequestedItemDetailAdditionalFieldViewModel detailAdditionalFieldViewHolder = (RequestedItemDetailAdditionalFieldViewModel) holder;
          detailAdditionalFieldViewHolder.bind(field);
        }
      }
    }
    else if (holder instanceof AttachmentListViewHolder) {
      ((AttachmentListViewHolder) holder).bindAttachments(detailData.getActions());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == HEADER_VIEW_TYPE) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_requested_item_detail_header1, parent, false);
      return new RequestedItemDetailHeaderViewHolder(view);
    } else if (viewType == RDF_DESCRIPTION_VIEW_TYPE) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_requested_item_detail_main_fields, parent, false);
      // The description holder gets the parent's context, which it needs for strings, assets and
      // the image getter.
      return new RequestedItemDetailMainFieldsViewModel(view, parent.getContext(), presenter);
    } else if (viewType == FIELD_VIEW_TYPE) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_requested_item_detail_additional_field, parent, false);
      return new RequestedItemDetailAdditionalFieldViewModel(view);
    }
    else if (viewType == ACTIONS_VIEW_TYPE) {
      // The actions row is built from a NestedLayoutBinding rather than a layout id, and it
      // receives the EventBus listener.
      return new AttachmentListViewHolder(NestedLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

    return null;
  }

  //<editor-fold desc="Views holder">
  static class RequestedItemDetailHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    FDNetworkImageView nivIcon;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_quantity_label)
    TextView tvQuantityLabel;

    @BindView(R.id.tv_quantity_value)
    TextView tvQuantityValue;

    @BindView(R.id.ll_cost_fields)
    LinearLayout costContainer;

    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;

    @BindView(R.id.tv_cost_value)
    TextView tvCostValue;

    @BindView(R.id.ll_quantity_and_cost_fields)
    LinearLayout quantityAndCostContainer;

    @BindView(R.id.tv_stage_label)
    TextView tvStageLabel;

    @BindView(R.id.tv_stage_value)
    TextView tvStageValue;

    /**
     * Header row holder: ButterKnife.bind fills the annotated fields during construction, so bind
     * can be called straight afterwards.
     */
    RequestedItemDetailHeaderViewHolder(View itemView) {
      super(itemView);

      bindViews();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    /**
     * Restores the default state because holders are recycled: quantity views and the cost
     * container hidden, their parent container visible, and texts and icon cleared. bind then only
     * has to switch on what applies to the current item.
     */
    private void resetViews() {
      nivIcon.setImageDrawable(null);
      ViewEventTracker.setTextValue(tvName, "");
      quantityAndCostContainer.setVisibility(View.VISIBLE);
      tvQuantityLabel.setVisibility(View.GONE);
      tvQuantityValue.setVisibility(View.GONE);
      ViewEventTracker.setTextValue(tvQuantityValue, "");
      ViewEventTracker.setTextValue(tvStageValue, "");
      costContainer.setVisibility(View.GONE);
      ViewEventTracker.setTextValue(tvCostValue, "");
    }

    void bind(String iconUrl, String name, boolean quantityVisible, String quantity, String stage,
              boolean costVisible, String cost) {
      resetViews();
      // The same ic_service_item drawable is passed for both drawable arguments.
      nivIcon.showImage(iconUrl, R.drawable.ic_service_item, R.drawable.ic_service_item, null);
      ViewEventTracker.setTextValue(tvName, name);

      if (quantityVisible) {
        tvQuantityLabel.setVisibility(View.VISIBLE);
        tvQuantityValue.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(tvQuantityValue, quantity);
      }

      if (costVisible) {
        costContainer.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(tvCostValue, cost);
      }

      // Example: quantity hidden and cost shown keeps the shared container for the cost; the whole
      // container is removed only when both flags are false.
      if (!quantityVisible && !costVisible) {
        quantityAndCostContainer.setVisibility(View.GONE);
      }

      // Stage is set whatever the flags are; its label is never changed in this class.
      ViewEventTracker.setTextValue(tvStageValue, stage);
    }
  }

  /**
   * Description row holder: shows the description as HTML in a text view trimmed to three lines,
   * with a toggle that swaps in a web view rendering the full description.
   */
  static class RequestedItemDetailMainFieldsViewModel extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.wv_description)
    FSDetailWebView wvDescription;

    @BindView(R.id.tv_show_more_less)
    TextView tvShowMoreLess;

    private Context context;

    private ImageLoader presenter;

    /**
     * True while the web view is shown in place of the text view; every bind resets it to false.
     */
    private boolean expanded;

    RequestedItemDetailMainFieldsViewModel(View itemView, Context context, ImageLoader imageLoader) {
      super(itemView);

      this.context = context;
      this.presenter = imageLoader;
      bindViews();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);

      tvShowMoreLess.setPaintFlags(tvDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Runs after layout, when the line count is known. Example: a description filling four lines
     * under the cap from resetDescription is cut to three and the toggle appears; three lines or
     * fewer leave the toggle hidden.
     */
    private void collapseDescription() {
      if (tvDescription.getLineCount() > 3) {  // Show "Show more" button only if the
        // text has more than 3 lines
        tvDescription.setMaxLines(3);
        ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(R.string.res_0x7f0f0641_activity_inbox_detail_seemore));
        tvShowMoreLess.setVisibility(View.VISIBLE);
        expanded = false;
      }
    }

    /**
     * Returns a recycled holder to its collapsed state: text view shown with up to four lines, web
     * view and toggle hidden, and the toggle text empty.
     */
    private void resetDescription() {
      ViewEventTracker.setTextValue(tvDescription, "");
      wvDescription.setVisibility(View.GONE);
      tvDescription.setVisibility(View.VISIBLE);
      tvDescription.setMaxLines(4);
      ViewEventTracker.setTextValue(tvShowMoreLess, "");
      tvShowMoreLess.setVisibility(View.GONE);
      expanded = false;
    }

    void bind(String description) {
      resetDescription();

      // With a null description nothing is loaded: the text view stays empty, so the posted check
      // finds no extra lines and the toggle that would reveal the web view stays hidden.
      if (description != null) {
        UrlImageGetter imageGetter = new UrlImageGetter(context, presenter, tvDescription);
        Spanned htmlSpannableString = HtmlUtils.fromHtmlWithImages(description, imageGetter);
        ViewEventTracker.setTextValue(tvDescription, htmlSpannableString);
        // LinkMovementMethod makes the links in the parsed HTML respond to taps.
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());

        WebViewUtils.configure(wvDescription);

        // The web view gets the same description wrapped with CSS read from the assets and the
        // text direction of the app's language code, ready for when the row is expanded.
        String htmlDescription = ViewUtils.buildHtmlWithCss(context.getString(R.string.res_0x7f0f04bd_common_thereisnotext), ViewUtils.readAssetText(
          context,
          "html/CommonCss.css"),
                                                             "", LocaleUtils.directionOf(TalneRoApp.getInstance(context).getLanguageCode()),
                                                             description);
        wvDescription.loadDataWithBaseURL(null, htmlDescription, "text/html", "utf-8", null);
      }

      // Posted so collapseDescription runs after the text view has laid out the new text; if it
      // were called directly, getLineCount would not yet reflect that text.
      tvDescription.post(this::collapseDescription);
    }

    @OnClick(R.id.tv_show_more_less)
    void onShowMoreLessClicked() {
      // Collapsing returns to the three-line text view; expanding hides the text view and shows
      // the full description in the web view.
      if (expanded) {
        wvDescription.setVisibility(View.GONE);
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setMaxLines(3);
        ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(R.string.res_0x7f0f0641_activity_inbox_detail_seemore));
        expanded = false;
      } else {
        tvDescription.setVisibility(View.GONE);
        wvDescription.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(tvShowMoreLess, context.getString(R.string.activity_inbox_detail_seeless));
        expanded = true;
      }
    }
  }

  /**
   * Row holder for the name and value of one additional field.
   */
  static class RequestedItemDetailAdditionalFieldViewModel extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_value)
    TextView tvValue;

    RequestedItemDetailAdditionalFieldViewModel(View itemView) {
      super(itemView);

      bindViews();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    private void resetViews() {
      ViewEventTracker.setTextValue(tvName, "");
      ViewEventTracker.setTextValue(tvValue, "");
      // Cleared so that a row which held a URL field stops handling link taps once it shows plain
      // text.
      tvValue.setMovementMethod(null);
    }

    void bind(TicketRequestedItemFieldViewModel field) {
      resetViews();
      ViewEventTracker.setTextValue(tvName, field.getName());

      // URL fields are parsed as HTML and then linkified, so both anchor tags and bare web
      // addresses become tappable; other values are shown as plain text.
      if (field.isUrlField()) {
        ViewEventTracker.setTextValue(tvValue, HtmlUtils.fromHtml(field.getValue()));
        tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(tvValue, Linkify.WEB_URLS);
      } else {
        ViewEventTracker.setTextValue(tvValue, field.getValue());
      }
    }
  }
  //</editor-fold>
}
