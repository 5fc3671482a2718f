/*
 * Shows a flat list built from OptionsSection entries: each non-null section gives one header row
 * followed by one row per option. getItemCount, getItemViewType, onBindViewHolder and getOption
 * each walk the sections the same way, keeping a running start position, so these walks must stay
 * in step if the layout rule changes. Header rows use view type 1 and SectionHeaderViewHolder, and
 * option rows use type 2 and OptionViewHolder. Taps on options go to the OnItemClickListener with
 * the flat position, which getOption turns back into an Option.
 */
package com.talnero.helpdesk.ui.common.adapter;

import com.talnero.helpdesk.R;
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

import com.google.android.material.color.MaterialColors;

import account.Option;
import account.OptionsSection;

import app.list.scroll.OnItemClickListener;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class SectionSelvoLinAdapter extends RecyclerView.Adapter {
    private Context context;

    private List items;

    private OnItemClickListener clickListener;

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Captured right after binding, before any bind changes the color, so unselected rows can
         * go back to the layout's own colors after a holder is recycled.
         */
        private ColorStateList defaultTextColors;

        private OptionViewHolder(View itemView) {
            super(itemView);

            bindViews();
            defaultTextColors = tvName.getTextColors();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void onItemClicked(View view) {
            ViewEventTracker.onViewClick(view);
            if (clickListener != null) {
                // getAdapterPosition is read at tap time and gives the row's flat position, with
                // header rows counted.
                clickListener.onItemClick((RecyclerView) itemView.getParent(), itemView, getAdapterPosition());
            }
        }

        private void resetViews() {
            ivIcon.setImageDrawable(null);
            ViewEventTracker.setTextValue(tvName, "");
        }

        void bind(final Option option) {
            resetViews();

            // An icon resource of -1 means no icon, and the view is then removed from layout.
            if (option.getIconResource() != -1) {
                ivIcon.setImageResource(option.getIconResource());
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            /* An option named "--" shows a placeholder text instead. */
            if (option.getName().matches("--")) {
                // Only a name that is exactly "--" takes this branch, because matches must match
                // the whole string and the pattern has no special characters.
                ViewEventTracker.setTextValue(tvName, context.getString(2131886528));
            } else {
                ViewEventTracker.setTextValue(tvName, option.getName());
            }

            if (option.isSelected()) {
                tvName.setTextColor(MaterialColors.getColor(tvName, 2130968966));
            } else {
                tvName.setTextColor(defaultTextColors);
            }

            OptionViewHolder holder = this;

            // The listener is replaced on each bind. It holds only the holder, so the position is
            // looked up when the tap happens.
            itemView.setOnClickListener(view -> holder.onItemClicked(view));
        }
    }

    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvSectionName;

        private SectionHeaderViewHolder(View itemView) {
            super(itemView);

            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            tvSectionName.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvSectionName, "");
        }

        void setSectionName(String name) {
            resetViews();

            // A null name hides the text, but the header row still takes its position in the list.
            if (name == null) {
                tvSectionName.setVisibility(View.GONE);
                return;
            }

            tvSectionName.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvSectionName, name);
        }
    }

    public SectionSelvoLinAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Maps a flat position back to an option. With section A of 2 options and B of 3, rows are 0
     * header A, 1-2 A's options, 3 header B, 4-6 B's options. For position 4, A spans 0..2, so
     * reference becomes 3; B matches, and offset 4-3-1 = 0 gives B's first option. A header
     * position gives offset -1 and returns null, as does a position past the last section.
     */
    public Option getOption(int position) {
        int reference = 0;
        Option option = null;

        for (Object object : items) {
            // Null sections are skipped and take up no rows.
            if (object == null) {
                continue;
            }

            OptionsSection optionsSection = (OptionsSection) object;

            int optionsSize = 0;
            if (optionsSection.getOptions() != null) {
                optionsSize = optionsSection.getOptions().size();
            }

            /* Add one for the header */
            int sectionLength = optionsSize + 1;

            // reference is this section's header position, and the section covers reference
            // through reference + optionsSize.
            if ((position < reference) || (position > reference + optionsSize)) {
                reference = reference + sectionLength;
                continue;
            }

            /* Sub one for calculate item offset */
            int offset = position - reference - 1;

            if (offset >= 0) {
                option = (Option) optionsSection.getOptions().get(offset);
            }
            break;
        }

        return option;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the same example as getOption this gives (1+2) + (1+3) = 7 rows. A section with a
        // null options list still counts its header.
        int count = 0;

        for (Object object : items) {
            if (object == null) {
                continue;
            }

            OptionsSection optionsSection = (OptionsSection) object;

            count++;

            if (optionsSection.getOptions() != null) {
                count += optionsSection.getOptions().size();
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int reference = 0;

        for (Object object : items) {
            if (object == null) {
                continue;
            }

            OptionsSection optionsSection = (OptionsSection) object;

            int optionsSize = 0;

            if (optionsSection.getOptions() != null) {
                optionsSize = optionsSection.getOptions().size();
            }

            /* Add one for the header */
            int sectionLength = optionsSize + 1;

            if ((position < reference) || (position > reference + optionsSize)) {
                reference = reference + sectionLength;
                continue;
            }

            // The first row of a section is its header (type 1); the rest are options (type 2).
            return (position == reference) ? 1 : 2;
        }

        /* Position outside every section: fall back to the option view type. */
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int reference = 0;

        for (Object object : items) {
            if (object == null) {
                continue;
            }

            OptionsSection optionsSection = (OptionsSection) object;

            int optionsSize = 0;

            if (optionsSection.getOptions() != null) {
                optionsSize = optionsSection.getOptions().size();
            }

            /* Add one for the header */
            int sectionLength = optionsSize + 1;

            if ((position < reference) || (position > reference + optionsSize)) {
                reference = reference + sectionLength;
                continue;
            }

            // Chooses by the holder's own view type, which came from getItemViewType for this
            // position.
            if (holder.getItemViewType() == 1) {
                ((SectionHeaderViewHolder) holder).setSectionName(optionsSection.getSectionName());
            } else if (holder.getItemViewType() == 2) {
                /* Sub one for calculate item offset */
                int offset = position - reference - 1;

                if (optionsSection.getOptions() != null && optionsSection.getOptions().size() > offset) {
                    Option option = (Option) optionsSection.getOptions().get(offset);

                    ((OptionViewHolder) holder).bind(option);
                }
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType returns only 1 or 2, so these branches cover every type the adapter
        // produces.
        if (viewType == 1) {
            viewHolder = new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493148, parent, false));
        } else if (viewType == 2) {
            viewHolder = new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493149, parent, false));
        }

        return viewHolder;
    }
}
