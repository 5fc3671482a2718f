/*
 * Draws a horizontal progress banner of change statuses, one segment per item, each styled as
 * done, current or still to do. The adapter keeps a current step index that callers set with
 * setCurrentStep. At bind time it derives a BannerState for each position from that index, the
 * list size and, for the first item, the item's own current flag. The holder then paints the left
 * cap, the status text and the right cap with one tint chosen by that state.
 */
package com.talnero.helpdesk.ui.user.change.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import change.ChangeCLStatusViewModel;
import com.talnero.helpdesk.R;
import ui.tracking.ViewEventTracker;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.google.android.material.color.MaterialColors;

import java.util.List;

public class ChangeStatusBannerAdapter extends BaseSelectableAdapter {

    private Context context;
    /**
     * Index of the current status. It stays 0 until setCurrentStep is called, and resolveState
     * compares it with each position.
     */
    private int currentStep;

    /**
     * START values put a start cap on the left, END values put an end cap on the right, and the
     * two DONE kinds add a check mark to the text.
     */
    enum BannerState {
        START_DONE,
        START_CURRENT,
        DONE,
        CURRENT,
        TODO,
        END_CURRENT,
        END_TODO
    }

    public ChangeStatusBannerAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    // Picks the banner segment style from the item's position relative to the current step.
    private BannerState resolveState(int position) {
        // The first item ignores currentStep and uses its own current flag, and a null first item
        // falls through to the index checks. Example with four items and currentStep 2: item 0 is
        // START_CURRENT or START_DONE by its flag, 1 is DONE, 2 is CURRENT and 3, the last, is
        // END_TODO. With currentStep 3 the last would be END_CURRENT.
        if (position == 0 && items.get(position) != null && ((ChangeCLStatusViewModel) items.get(position)).getStatusCurrentState()) {
            return BannerState.START_CURRENT;
        } else if (position == 0 && items.get(position) != null && !((ChangeCLStatusViewModel) items.get(position)).getStatusCurrentState()) {
            return BannerState.START_DONE;
        } else if (position < items.size() - 1 && position < currentStep) {
            return BannerState.DONE;
        } else if (position < items.size() - 1 && position == currentStep) {
            return BannerState.CURRENT;
        } else if (position < items.size() - 1 && position > currentStep) {
            return BannerState.TODO;
        } else if (position == items.size() - 1 && position == currentStep) {
            return BannerState.END_CURRENT;
        }
        return BannerState.END_TODO;
    }

    /**
     * Only stores the index; rows already bound keep their state until they are bound again.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * Routes RecyclerView binding through bindViewHolder, which pairs each item with its derived
     * BannerState.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseSelectableViewHolder) holder, position);
    }

    public void bindViewHolder(BaseSelectableViewHolder holder, int position) {
        ((ChangeStatusBannerViewHolder) holder).bind(((ChangeCLStatusViewModel) items.get(position)), resolveState(position));
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeStatusBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_change_status_item, parent, false));
    }

    /**
     * An inner class, so each holder can pass the enclosing adapter to the base holder.
     */
    class ChangeStatusBannerViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.root)
        ViewGroup vgRoot;

        @BindView(R.id.left_icon)
        ImageView ivLeft;

        @BindView(R.id.status_value)
        TextView tvStatus;

        @BindView(R.id.right_icon)
        ImageView ivRight;


        private ChangeStatusBannerViewHolder(View itemView) {
            super(itemView, ChangeStatusBannerAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Clears the check drawable, so a recycled segment that was done does not keep it when
         * drawn in another state.
         */
        private void resetViews() {
            ViewEventTracker.setTextValue(tvStatus, "");
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        /**
         * Every branch sets the left and right images, the text colour and the text background, so
         * only the text and the check drawable need resetViews.
         */
        public void bind(ChangeCLStatusViewModel status, BannerState state) {
            resetViews();
            ViewEventTracker.setTextValue(tvStatus, status.getStatus());

            switch (state) {
                case START_DONE -> {
                    // The tint comes from the theme and may be null when the attribute is not
                    // defined. The same tint colours the left cap, the text background and the
                    // right cap, so the segment reads as one piece.
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorSurfaceContainerHigh);
                    ivLeft.setImageResource(R.drawable.ic_banner_start);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOnSurfaceVariant));
                    // A check icon at the start of the text marks a completed step.
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_banner_check, 0, 0, 0);
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_separator);
                    ivRight.setImageTintList(tint);
                }
                case START_CURRENT -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorPrimaryContainer);
                    ivLeft.setImageResource(R.drawable.ic_banner_start);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOnPrimaryContainer));
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_separator);
                    ivRight.setImageTintList(tint);
                }
                case DONE -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorSurfaceContainerHigh);
                    ivLeft.setImageResource(R.drawable.ic_banner_middle);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOnSurfaceVariant));
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_banner_check, 0, 0, 0);
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_separator);
                    ivRight.setImageTintList(tint);

                }
                case CURRENT -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorPrimaryContainer);
                    ivLeft.setImageResource(R.drawable.ic_banner_middle);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOnPrimaryContainer));
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_separator);
                    ivRight.setImageTintList(tint);
                }
                // Steps after the current one share the dim surface tint and the outline text
                // colour.
                case TODO -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorSurfaceDim);
                    ivLeft.setImageResource(R.drawable.ic_banner_middle);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOutline));
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_separator);
                    ivRight.setImageTintList(tint);
                }
                // On the last segment the right image switches to the end cap, while the left
                // keeps the middle shape.
                case END_CURRENT -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorPrimaryContainer);
                    ivLeft.setImageResource(R.drawable.ic_banner_middle);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOnPrimaryContainer));
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_end);
                    ivRight.setImageTintList(tint);
                }
                case END_TODO -> {
                    ColorStateList tint = MaterialColors.getColorStateListOrNull(ivLeft.getContext(), R.attr.colorSurfaceDim);
                    ivLeft.setImageResource(R.drawable.ic_banner_middle);
                    ivLeft.setImageTintList(tint);
                    tvStatus.setTextColor(MaterialColors.getColor(itemView, R.attr.colorOutline));
                    tvStatus.setBackgroundResource(R.drawable.change_cl_status_banner_middle_background);
                    tvStatus.setBackgroundTintList(tint);
                    ivRight.setImageResource(R.drawable.ic_banner_end);
                    ivRight.setImageTintList(tint);
                }
            }


        }
    }
}
