/*
 * Renders each Option of the inherited item list as a recycled five-label row. getView inflates a
 * FiveTextBinding only for a new row and keeps it in a ViewHolder stored as the view's tag, so
 * recycled rows reuse it. ViewHolder.bind resets the row, then writes the display name and up to
 * two label/value pairs from the item's secondary list.
 */
package app.adapter2;

import app.ui.binding.FiveTextBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import account.Option;

import kotlin.Pair;

import ui.tracking.ViewEventTracker;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementAdapter extends SearchAdapter {

    public AnnouncementAdapter(Context context, EventBus eventBus, String searchKey, ArrayList items) {
        super(context, eventBus, searchKey, items);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. Otherwise the holder is read back
        // from the tag set below, so any recycled view must have been created here.
        if (convertView == null) {
            final FiveTextBinding binding = FiveTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every item in the list must be an Option or null, or this cast throws
        // ClassCastException.
        holder.bind((Option) getItem(position));

        return convertView;
    }

  /**
   * One holder per inflated row, reused for as long as that row view is recycled.
   */
  static class ViewHolder {
        FiveTextBinding binding;

    private ViewHolder(FiveTextBinding binding) {
            this.binding = binding;
        }

    private void resetViews() {
      ViewEventTracker.setTextValue(this.binding.firstText, "");
      this.binding.secondText.setVisibility(View.GONE);
      this.binding.fourthText.setVisibility(View.GONE);
      this.binding.thirdText.setVisibility(View.GONE);
      this.binding.fifthText.setVisibility(View.GONE);
    }

    void bind(final Option item) {
      // Runs before the null check, so a recycled row never keeps the previous item's text or
      // visible labels. A null item leaves an empty first label and the other four hidden.
      resetViews();
      if (item == null) return;
      ViewEventTracker.setTextValue(this.binding.firstText, item.getDisplayName());
      if (item.getSecondaryLabelValueList() == null || item.getSecondaryLabelValueList().isEmpty()) {
        this.binding.secondText.setVisibility(View.GONE);
        this.binding.fourthText.setVisibility(View.GONE);
        this.binding.thirdText.setVisibility(View.GONE);
        this.binding.fifthText.setVisibility(View.GONE);
      } else {
        this.binding.secondText.setVisibility(View.VISIBLE);
        this.binding.fourthText.setVisibility(View.VISIBLE);

        // The first entry fills secondText and fourthText with its first and second values.
        ViewEventTracker.setTextValue(this.binding.secondText, (CharSequence) ((Pair) item.getSecondaryLabelValueList().get(0)).getFirst());
        ViewEventTracker.setTextValue(this.binding.fourthText, (CharSequence) ((Pair) item.getSecondaryLabelValueList().get(0)).getSecond());

        // Only indices 0 and 1 are read, so a list of three pairs shows just two. Each pair's
        // values must be CharSequence, or the casts throw.
        if (item.getSecondaryLabelValueList().size() > 1) {
          this.binding.thirdText.setVisibility(View.VISIBLE);
          this.binding.fifthText.setVisibility(View.VISIBLE);
          ViewEventTracker.setTextValue(this.binding.thirdText, (CharSequence) ((Pair) item.getSecondaryLabelValueList().get(1)).getFirst());
          ViewEventTracker.setTextValue(this.binding.fifthText, (CharSequence) ((Pair) item.getSecondaryLabelValueList().get(1)).getSecond());
        } else {
          this.binding.thirdText.setVisibility(View.GONE);
          this.binding.fifthText.setVisibility(View.GONE);
        }
      }
    }
    }
}
