/*
 * Adapter for an approval list that mixes header rows and approver rows, both taken from one list
 * of ModuleApprovalBase items. setItems and clearItems replace the list, rebuild a map from each
 * item's stage-level id to its position, and redraw everything. notifyItemsChanged uses that map
 * to redraw only the rows with the given ids. The item's class sets the view type, which picks the
 * holder and layout. Approver rows reset and refill their views on every bind, and report clicks
 * on actions and remarks by posting events to the EventBus given to the constructor.
 */
package com.talnero.helpdesk.ui.user.approval.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.approval.customviews.ApprovalRemarkView;

import approval.ApprovalActionData;
import approval.ApprovalRemarkTranslateClickedEvent;

import approval.model.ApprovalRemarkViewModel;
import approval.model.ModuleApprovalBase;
import approval.model.ModuleApprovalHeaderViewModel;
import approval.model.ModuleApprovalItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import card.RemarkSeparator;
import ui.tracking.ViewEventTracker;

import org.greenrobot.eventbus.EventBus;

public class ModuleApprovalAdapter extends RecyclerView.Adapter {
    private final EventBus listener;
    private final List<ModuleApprovalBase> items;
    /**
     * Maps stage-level id to position, and is valid only after rebuildIndex. With duplicate ids
     * the last position wins, since a later put overwrites an earlier one.
     */
    private final Map<String, Integer> positionById;

    public ModuleApprovalAdapter(EventBus listener) {
        this.listener = listener;
        items = new ArrayList<>();
        positionById = new HashMap<>();
    }

    /**
     * Must run after every change to items, or notifyItemsChanged would redraw stale positions.
     */
    private void rebuildIndex() {
        positionById.clear();
        for (int i = 0; i < items.size(); i++) {
            positionById.put(items.get(i).getStageLevelId(), i);
        }
    }

    public void clearItems() {
        items.clear();
        rebuildIndex();
        notifyDataSetChanged();
    }

    public ModuleApprovalBase getItem(int position) {
        return items.get(position);
    }

    /**
     * Elements must be Strings, or the loop throws ClassCastException. Ids missing from the index
     * are skipped. Example: index {a=0, b=2} and ids [b, x] notify only row 2.
     */
    public void notifyItemsChanged(List stageLevelIds) {
        for (String id : (List<String>) stageLevelIds) {
            Integer position = positionById.get(id);
            if (position != null) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);

        rebuildIndex();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // View type 1 is a header row, 2 an approver row.
    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof ModuleApprovalHeaderViewModel ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decides by the holder's view type, which onCreateViewHolder tied to the matching holder
        // class. The item cast follows the same rule getItemViewType used.
        if (holder.getItemViewType() == 1) {
            ((ModuleApprovalHeaderViewHolder) holder).bind((ModuleApprovalHeaderViewModel) getItem(position));
        } else {
            ((ModuleApprovalListItemViewHolder) holder).bind((ModuleApprovalItemViewModel) getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout. Any other type inflates the approver layout and
        // passes the parent's context, used to build remark views, plus the shared EventBus.
        if (viewType == 1) {
            return new ModuleApprovalHeaderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(2131493136, parent, false));
        } else {
            return new ModuleApprovalListItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(2131493135, parent, false), parent.getContext(), listener);
        }
    }

    /**
     * Approver row. All clicks dispatch events through the shared EventBus, and nothing is
     * handled here.
     */
    class ModuleApprovalListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131296411)
        ImageView approvalStatusIcon;
        @BindView(2131297122)
        UserAvatarView uavMemberImage;
        @BindView(2131297123)
        TextView tvMemberName;
        @BindView(2131296329)
        TextView tvActionInformation;
        @BindView(2131296683)
        TextView tvDelegateeInformation;
        @BindView(2131297379)
        ViewGroup vgRemarksHolder;
        @BindView(2131297156)
        ImageView bMoreOptions;
        @BindView(2131297845)
        ViewGroup vgActionContainer;
        @BindView(2131296516)
        Button btnApprove;
        @BindView(2131296521)
        Button btnReject;

        /**
         * Used at bind time to create the separator and remark views.
         */
        private Context context;
        private EventBus listener;

        ModuleApprovalListItemViewHolder(View view, Context context, EventBus listener) {
            super(view);
            this.context = context;
            this.listener = listener;
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides every optional part and removes old remark views, so bind only has to show what
         * the new item needs and nothing remains from a recycled row.
         */
        private void resetViews() {
            uavMemberImage.loadSmallAvatar(null, "", null);
            ViewEventTracker.setTextValue(tvMemberName, "");

            ViewEventTracker.setTextValue(tvActionInformation, "");
            tvActionInformation.setVisibility(View.GONE);
            ViewEventTracker.setTextValue(tvDelegateeInformation, "");
            tvDelegateeInformation.setVisibility(View.GONE);

            vgRemarksHolder.removeAllViews();
            vgRemarksHolder.setVisibility(View.GONE);

            bMoreOptions.setVisibility(View.GONE);
            vgActionContainer.setVisibility(View.GONE);
            btnApprove.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
        }

        void bind(ModuleApprovalItemViewModel itemViewModel) {
            resetViews();

            uavMemberImage.loadSmallAvatar(itemViewModel.getMemberAvatarUrl(), itemViewModel.getDelegateeInformation(), itemViewModel.getApprovalActionInformation());
            ViewEventTracker.setTextValue(tvMemberName, itemViewModel.getDelegateeInformation());

            // The action line shows getJwtToken upper-cased, and only when it is non-empty.
            if (!TextUtils.isEmpty(itemViewModel.getJwtToken())) {
                ViewEventTracker.setTextValue(tvActionInformation, itemViewModel.getJwtToken().toUpperCase());
                tvActionInformation.setVisibility(View.VISIBLE);
            }
            // Only a positive resource id is applied; zero or a negative value leaves the icon
            // unchanged.
            if (itemViewModel.getApprovalStatusResource() > 0) {
                approvalStatusIcon.setImageResource(itemViewModel.getApprovalStatusResource());

            }
            if (!TextUtils.isEmpty(itemViewModel.getMemberId())) {
                ViewEventTracker.setTextValue(tvDelegateeInformation, itemViewModel.getMemberId().toUpperCase());
                tvDelegateeInformation.setVisibility(View.VISIBLE);
            }

            if (itemViewModel.isShowSendReminderAction() || itemViewModel.isShowCancelAction()) {
                bMoreOptions.setVisibility(View.VISIBLE);
            }

            // The container appears when approve or reject applies, and each button inside shows
            // only for its own flag.
            if (itemViewModel.isShowApproveAction() || itemViewModel.isShowRejectAction()) {
                vgActionContainer.setVisibility(View.VISIBLE);
                if (itemViewModel.isShowApproveAction()) {
                    btnApprove.setVisibility(View.VISIBLE);
                }
                if (itemViewModel.isShowRejectAction()) {
                    btnReject.setVisibility(View.VISIBLE);
                }
            }

            if (!itemViewModel.getRemarkViewModels().isEmpty()) {
                vgRemarksHolder.setVisibility(View.VISIBLE);
                List remarks = itemViewModel.getRemarkViewModels();
                for (int pos = 0; pos < remarks.size(); pos++) {
                    // A separator goes before every remark but the first, and before the first too
                    // when getJwtToken is non-null. Example: a null token and 3 remarks give
                    // remark, separator, remark, separator, remark.
                    if (pos > 0 || (pos == 0 && itemViewModel.getJwtToken() != null)) {
                        RemarkSeparator separator = new RemarkSeparator(context);
                        vgRemarksHolder.addView(separator);
                    }

                    // A lambda may capture only effectively final locals, and pos changes on each
                    // pass, so each remark's index is copied here.
                    final int remarkPosition = pos;
                    ApprovalRemarkView remarkView = new ApprovalRemarkView(
                            context,
                            (ApprovalRemarkViewModel) remarks.get(pos),
                            (view) -> onRemarkClicked(remarkPosition, view));

                    vgRemarksHolder.addView(remarkView);
                }
            }
        }

        @OnClick
        void onMoreOptionsClicked() {
            notifyAction(ApprovalActionData.Action.MORE_OPTION_CLICKED);
        }

        @OnClick
        void onApproveClicked() {
            notifyAction(ApprovalActionData.Action.APPROVE_CLICKED);
        }

        @OnClick
        void onRejectClicked() {
            notifyAction(ApprovalActionData.Action.REJECT_CLICKED);
        }

        /**
         * Records the click through ViewEventTracker before posting the event.
         */
        private void onRemarkClicked(int remarkPosition, View view) {
            ViewEventTracker.onViewClick(view);
            onRemarkActionClicked(remarkPosition);
        }

        /**
         * getAdapterPosition returns a negative value (RecyclerView.NO_POSITION) when the row has
         * no current position, and then no event is posted.
         */
        private void notifyAction(ApprovalActionData.Action action) {
            if (getAdapterPosition() >= 0) {
                listener.post(new ApprovalActionData(action,
                        (ModuleApprovalItemViewModel) getItem(getAdapterPosition())));
            }
        }

        /**
         * Posts the row's stage-level id with the remark's index and model. The index was captured
         * at bind time, so it matches getRemarkViewModels only while the item's remarks are
         * unchanged.
         */
        private void onRemarkActionClicked(int remarkPosition) {
            if (getAdapterPosition() >= 0) {
                ModuleApprovalItemViewModel itemViewModel = (ModuleApprovalItemViewModel) getItem(getAdapterPosition());
                listener.post(new ApprovalRemarkTranslateClickedEvent(
                        itemViewModel.getStageLevelId(), remarkPosition,
                        (ApprovalRemarkViewModel) itemViewModel.getRemarkViewModels().get(remarkPosition)));
            }
        }
    }

    /**
     * Static because it uses nothing from the adapter instance.
     */
    static class ModuleApprovalHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131296901)
        TextView tvHeader;

        ModuleApprovalHeaderViewHolder(View view) {
            super(view);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets only the text; a header row has no other state, so no reset step is needed.
         */
        void bind(ModuleApprovalHeaderViewModel approvalHeaderViewModel) {
            ViewEventTracker.setTextValue(tvHeader, approvalHeaderViewModel.getDisplayLevelApprovalType());
        }
    }
}
