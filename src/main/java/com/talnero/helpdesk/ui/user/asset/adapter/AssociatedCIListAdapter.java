/*
 * Shows the CIs already associated with an asset, one row per item with a name, used-by and impact
 * fields, a workspace avatar and a more-options button. The button is hidden when the adapter is
 * read-only. Otherwise a tap posts a DissociateCIEvent carrying the row's position to the EventBus
 * passed in, and the actual removal is left to whatever subscribes to that bus. On each bind a row
 * clears the field views it added last time and builds new ones.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import org.greenrobot.eventbus.EventBus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asset.model.AssociatedCIListItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import events.DissociateCIEvent;

import java.util.List;

import ui.card.FieldTextView;
import ui.card.LabelValueView;
import ui.tracking.ViewEventTracker;

public class AssociatedCIListAdapter extends BaseSelectableAdapter {
    /**
     * The bus that receives a DissociateCIEvent for each accepted tap on a row's button.
     */
    private EventBus actionListener;
    /**
     * Fixed at construction; it only decides whether the more-options button is shown.
     */
    private boolean readOnly;

    public AssociatedCIListAdapter(EventBus actionListener, List items, boolean readOnly) {
        super(items);
        this.actionListener = actionListener;
        this.readOnly = readOnly;
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssociatedCIItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_ci_associated, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts here hold because onCreateViewHolder only ever creates
        // AssociatedCIItemViewHolder.
        bindAssociatedCIViewHolder((BaseSelectableViewHolder) holder, position);
    }

    public void bindAssociatedCIViewHolder(BaseSelectableViewHolder holder, int position) {
        AssociatedCIItemViewHolder associatedCIItemViewHolder = (AssociatedCIItemViewHolder) holder;
        // Every item must be an AssociatedCIListItemViewModel, or this cast throws
        // ClassCastException.
        AssociatedCIListItemViewModel item = (AssociatedCIListItemViewModel) items.get(position);
        associatedCIItemViewHolder.bind(item);
    }

    class AssociatedCIItemViewHolder extends BaseSelectableViewHolder {
        @BindView(2131297335)
        TextView tvName;
        @BindView(2131297492)
        TextView tvCiType;
        @BindView(2131297040)
        LinearLayout layoutLine1;
        @BindView(2131297035)
        LinearLayout layoutField1;
        @BindView(2131297036)
        LinearLayout layoutField2;
        @BindView(2131297882)
        UserAvatarView workspaceAvatarView;
        @BindView(2131297157)
        ImageView moreOptionsBtn;

        private AssociatedCIItemViewHolder(View itemView) {
            super(itemView, AssociatedCIListAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            ViewEventTracker.setTextValue(tvName, "");
            // The field containers are emptied because bind adds new views to them each time.
            // Without this, a recycled row would stack the fields of earlier items.
            layoutField1.removeAllViews();
            layoutField2.removeAllViews();
            layoutLine1.setVisibility(View.GONE);
        }

        void bind(AssociatedCIListItemViewModel item) {
            resetViews();
            if (readOnly)
                moreOptionsBtn.setVisibility(View.GONE);
            else
                moreOptionsBtn.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvName, item.getName());
            // Each field pairs a label from a string resource with a display value from the item,
            // such as the used-by label with getDisplayUsedBy().
            LabelValueView usedByView = new LabelValueView(itemView.getContext(), itemView.getContext().getString(R.string.asset_ci_used_by_label), item.getDisplayUsedBy());
            FieldTextView ciImpact = new FieldTextView(itemView.getContext(), itemView.getContext().getString(R.string.asset_ci_impact_label), item.getDisplayImpact());
            layoutField1.addView(usedByView);
            layoutLine1.setVisibility(View.VISIBLE);
            layoutField2.addView(ciImpact);
        }

        @OnClick
        void onDissociateCIClicked() {
            // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer tied to a
            // position, for example after its item was removed; such taps are ignored.
            if (getAdapterPosition() >= 0) {
                // The position is read again here, so the event carries the row's current
                // position.
                actionListener.post(new DissociateCIEvent(getAdapterPosition()));
            }
        }
    }
}
