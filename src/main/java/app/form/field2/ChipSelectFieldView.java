/*
 * Shows a form field's selected options as removable chips and opens a bottom-sheet picker to
 * change them. Binding clears the chip group and adds chips one at a time. Each chip is posted so
 * its width can be measured before the next is added. The row stops at the first chip that would
 * leave under a quarter of the screen free, and a count chip takes its place. Tapping the count
 * chip lays out every chip without the width check. Removing a chip deletes its option from the
 * model's values and notifies the form.
 */
package app.form.field2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import account.Option;
import app.callbacks.ErrorCallback;
import app.filter.FilterBottomSheetFragment;
import app.form.FormFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.contract.LookupSearchView;
import app.action.model.FormFieldFactory;
import app.notifications.ItemRepository;
import app.ui.binding.ChipFilterBinding;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import ui.tracking.ViewEventTracker;

public class ChipSelectFieldView extends FormFieldView
		implements FilterBottomSheetFragment.FilterApplyListener, View.OnClickListener,
		FilterBottomSheetFragment.SearchListener, LookupSearchView<Option> {

	private ChipFilterBinding binding;
	private Context context;

	/**
	 * Maps a chip's view id to the id of the option it shows; removeItemById reads it to find the
	 * value to delete.
	 */
	private Map<Integer, String> chipIds = new HashMap<>();
	/**
	 * Option ids that already have a chip; addChip refuses any id found here, and clearChips
	 * empties it before each rebind.
	 */
	private Set<String> selectedIds = new HashSet<>();
	/**
	 * Elapsed-realtime milliseconds of the last click that opened the picker.
	 */
	private long lastClickTime = 0;
	/**
	 * Set only when onClick opens a picker; onSuggestionsLoaded and onFilterCleared call it
	 * without a null check, so they expect a picker to have been opened.
	 */
	FilterBottomSheetFragment picker;
	private boolean multiSelect;

	/**
	 * Filled by the component's inject call in the constructor, which must run before attachView.
	 */
	ErrorCallback presenter;

	public ChipSelectFieldView(Context context, FormSelectableListFieldViewModel model, String screenName,
			ItemRepository itemRepository) {
		super(context, model, screenName);

		this.context = context;
		multiSelect = model.isDynamicOption();

		this.model5 = model;
		// Replaces null values with an empty list so later size and listIterator calls on it have
		// a list to work on.
		ensureChipList();

		// Reads model5's selected values, which is why model5 is assigned first.
		TalneRoApp.from(getContext())
				.getAppComponent()
				.chipSelectFieldComponentFactory()
				.create(model.getName(), model.getItemId(), screenName, itemRepository,
						model.isAllowOnlyOptions(),
						model5.getSelectedValues())
				.inject(this);

		// initView creates the binding that reload writes chips into.
		initView(context);
		reload();

		presenter.attachView(this);
	}

	FormSelectableListFieldViewModel model5;

	/**
	 * Rebinds from scratch: clearChips drops every chip and id, then the measuring chain starts at
	 * index 0 with no width used.
	 */
	private void bindModel(FormSelectableListFieldViewModel model) {
		this.model5 = model;
		clearChips();
		addChipsFrom(new AtomicInteger(0), 0);
	}

	/**
	 * Adds the chip at startIndex and advances the shared counter, then posts onChipMeasured so
	 * the width is read after layout. onChipMeasured calls back here with the new total, so chips
	 * are added one per pass until the values run out.
	 */
	private void addChipsFrom(AtomicInteger startIndex, int usedWidth) {
		if (model5.getValues().isEmpty() || startIndex.get() == model5.getValues().size()) return;

		final Chip chip = addChip(model5.getMultiAutoCompleteValues().get(startIndex.getAndIncrement()));
		// addChip returns null for an option id already shown, which also ends the chain here.
		if (chip == null) return;

		chip.post(() -> onChipMeasured(usedWidth, chip, startIndex));
	}

	private void ensureChipList() {
		if (model5.getValues() == null) {
			model5.setValues(new ArrayList<>());
		}
	}

	private void initView(Context context) {
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		binding = ChipFilterBinding.inflate(LayoutInflater.from(context), this, true);

		updateTitleAndState();

		// Title, container and anchor all open the picker through onClick; the count chip instead
		// lays out every chip.
		binding.titleText.setOnClickListener(this);
		binding.container.setOnClickListener(this);
		binding.anchorView.setOnClickListener(this);
		binding.chip.setOnClickListener(this::showAllChips);
	}

	// Once less than a quarter of the screen width is left, the chip is dropped and a
	// "more" chip with the count of the hidden values is shown instead.
	private void onChipMeasured(int usedWidth, Chip chip, AtomicInteger index) {
		// Adds this chip's measured width and the group's horizontal spacing to the width used by
		// earlier chips.
		int currentWidth =
				usedWidth + chip.getWidth() + binding.chipGroup.getChipSpacingHorizontal();
		int percentLeft = remainingWidthPercent(currentWidth);

		if (percentLeft < 25) {
			binding.chipGroup.removeView(chip);
			// index has already moved past the dropped chip, so adding one counts that chip as
			// hidden: with 5 values and the third chip not fitting, index is 3 and the count is 5
			// - 3 + 1 = 3.
			int remaining = model5.getValues().size() - index.get() + 1;
			ViewEventTracker.setTextValue(
					binding.chip,
					String.format(
							"%d %s", remaining, context.getString(2131886431)));
			binding.chip.setVisibility(VISIBLE);
		} else {
			addChipsFrom(index, currentWidth);
		}
	}

	@Override
	public void showErrorToast(int position) {}

	@Override
	public void onPickerStart() {
		if (picker != null) {
			picker.showProgress();
		}
	}

	/**
	 * Rebuilds the chips from the picker's model, then tells the form the value changed.
	 */
	@Override
	public void onFilterApplied(FormSelectableListFieldViewModel model) {
		this.bindModel(model);
		notifyValueChanged();
	}

	@Override
	public void onDataReset() {}

	private void removeChip(Chip chip, View view) {
		ViewEventTracker.onViewClick(view);
		// Must run while chipIds still maps this chip's id, since removeItemById looks the option
		// up there.
		removeItemById(chip.getId());

		binding.chipGroup.removeView(chip);
		chipIds.remove(chip.getId());

		// When values and chips on screen differ, as when some values sit behind the count chip, a
		// full rebind lays the row out again.
		if (model5.getValues().size() != binding.chipGroup.getChildCount()) {
			bindModel(model5);
		} else if (model5.getValues().size() == 1) {
			binding.chip.setVisibility(GONE);
		}
	}

	private void showAllChips(View view) {
		ViewEventTracker.onViewClick(view);

		clearChips();
		for (Option item : model5.getMultiAutoCompleteValues()) {
			addChip(item);
		}
	}

	/**
	 * Returns null, adding nothing, when the option id already has a chip; otherwise records the
	 * chip in both maps.
	 */
	public Chip addChip(Option option) {
		if (selectedIds.contains(option.getId())) {
			return null;
		}

		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Chip chip;
		chip = (Chip) inflater.inflate(2131493127, binding.chipGroup, false);
		// The close icon, and so removal, is offered only when the model is editable.
		chip.setCloseIconVisible(model5.isEditable());
		chip.setCheckable(false);
		chip.setClickable(true);

		chip.setOnClickListener(this);


		String text = option.getDisplayName().trim();

		// A 42-character name, once trimmed, shows as its first 30 characters plus three dots.
		if (text.length() > 30) {
			text = text.substring(0, 30) + "...";
		}



		ViewEventTracker.setTextValue(chip, text);
		chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);



		chip.setOnCloseIconClickListener(v -> removeChip(chip, v));

		binding.chipGroup.addView(chip);
		chipIds.put(chip.getId(), option.getId());
		selectedIds.add(option.getId());

		return chip;
	}

	/**
	 * Deletes only the first value matching the chip's option, then notifies the form even when
	 * nothing matched.
	 */
	private void removeItemById(int id) {
		for (ListIterator<Option> it = model5.getValues().listIterator(); it.hasNext(); ) {
			Option item = it.next();
			if (this.chipIds != null
					&& this.chipIds.get(id) != null
					&& item.getId().equals(this.chipIds.get(id))) {
				it.remove();
				break;
			}
		}
		notifyValueChanged();
	}

	@Override
	public void showErrorDialogWithMessage(int fetchType, int action, String message) {}

	/**
	 * Resets both maps with the views so ids of removed chips are not treated as duplicates by the
	 * next addChip.
	 */
	private void clearChips() {
		selectedIds.clear();
		chipIds.clear();
		binding.chipGroup.removeAllViews();
		binding.chip.setVisibility(GONE);
	}

	@Override
	public void onSuggestionsLoaded(List<Option> items) {
		picker.updateItems(items);
	}

	@Override
	public void showErrorDialog(int positionStart, int itemCount, int position) {}

	@Override
	public void onFilterCleared() {
		picker.clearItems();
	}

	// Percentage of the screen width that is still free after usedWidthPx.
	private int remainingWidthPercent(int usedWidthPx) {
		DisplayMetrics dm = new DisplayMetrics();

		WindowManager windowManager =
				(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);

		int totalWidthPx = dm.widthPixels;
		// Integer division rounds down: on a 1080-pixel-wide display with 900 used, (1080 - 900) *
		// 100 / 1080 gives 16.
		return (totalWidthPx - usedWidthPx) * 100 / totalWidthPx;
	}

	private void reload() {
		bindModel(model5);
	}

	/**
	 * Disables the content and dims it to 40% opacity when not editable, and hides it when the
	 * model is hidden.
	 */
	private void updateTitleAndState() {
		ViewEventTracker.setTextValue(
				binding.footer.textView,
				FormFieldFactory.formatLabel(
						model5.getLabel(),
						model5.isRequiredAndEditable(),
						getContext()));

		binding.contentLayout.setEnabled(model5.isEditable());

		if (model5.isEditable()) {
			binding.contentLayout.setAlpha(1f);
		} else {
			binding.contentLayout.setAlpha(0.4f);
		}

		binding.contentLayout.setVisibility(model5.isHidden() ? GONE : VISIBLE);
	}

	@Override
	public FormFieldViewModel getFormFieldModel() {
		return model5;
	}

	@Override
	protected void onModelUpdated(FormFieldViewModel model) {
		// Other model types are ignored; filterChoices runs before the chips are rebuilt.
		if (model instanceof FormSelectableListFieldViewModel) {
			FormSelectableListFieldViewModel selectModel = (FormSelectableListFieldViewModel) model;
			selectModel.filterChoices();
			bindModel(selectModel);
			updateTitleAndState();
		}
	}

	@Override
	public void showToastMessage(String newText) {}

	@Override
	public void onSearchQueryChanged(String newText) {
		presenter.onError(newText);
	}

	@Override
	public void onClick(View v) {
		ViewEventTracker.onViewClick(v);

		long currentTime = SystemClock.elapsedRealtime();
		// A tap 600 ms after the last accepted one does nothing; so does any tap on a field that
		// is not editable.
		if (currentTime - lastClickTime > 1000 && model5.isEditable()) {
			lastClickTime = currentTime;
			picker = new FilterBottomSheetFragment(model5, this, this, multiSelect);
			// context must be an AppCompatActivity or this cast throws ClassCastException.
			picker.show(((AppCompatActivity) context).getSupportFragmentManager(), picker.getTag());
		}
	}

	@Override
	public void setError(@Nullable String errorText) {
		// A non-empty message shows the header text and one container background; null or empty
		// hides the text and restores the other.
		if (!TextUtils.isEmpty(errorText)) {
			ViewEventTracker.setTextValue(binding.header.textView, errorText);
			binding.header.textView.setVisibility(VISIBLE);
			binding.container.setBackgroundResource(2131231369);
		} else {
			ViewEventTracker.setTextValue(binding.header.textView, "");
			binding.header.textView.setVisibility(GONE);
			binding.container.setBackgroundResource(2131231489);
		}
	}

	@Override
	public void onStop() {
		if (picker != null) {
			picker.hideProgress();
		}
	}
}
