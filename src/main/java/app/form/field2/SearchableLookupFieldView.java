/*
 * Lets the user search lookup options by text and pick them from suggestions. Each instance builds
 * its own filter identifier from its hash code and gives it to the adapter. onPerformFilter
 * forwards to the presenter only bus events carrying that identifier. Results come back through
 * onSuggestionsLoaded, where applyIdFilter narrows them by the model's selected values and options
 * before they replace the adapter's items.
 */
package app.form.field2;

import android.content.Context;

import androidx.annotation.NonNull;

import account.Option;
import app.adapter2.AnnouncementAdapter;
import app.callbacks.TitleCallback;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.contract.LookupSearchView;
import app.form.fields.FormPresentationUtil;
import app.notifications.ItemRepository;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormOptionMultiAutoCompleteFieldView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchableLookupFieldView extends FormOptionMultiAutoCompleteFieldView
		implements LookupSearchView<Option> {

	TitleCallback presenter;
	EventBus eventBus;

	private AnnouncementAdapter adapter5;
	private String filterEventId;

	public SearchableLookupFieldView(
			Context context,
			FormFieldViewModel model,
			String screenName,
			ItemRepository itemRepository) {
		super(context, model, screenName);
		// Must be set before setupAdapter, which passes it to the adapter.
		this.filterEventId = "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_SEARCHABLE_LOOKUP_FIELD" + hashCode();

		// The model must be a MultiAutoCompleteSetFieldViewModel or this cast throws
		// ClassCastException; its tags go to the component.
		MultiAutoCompleteSetFieldViewModel model5 = (MultiAutoCompleteSetFieldViewModel) model;

		TalneRoApp.from(getContext())
				.getAppComponent()
				.searchableLookupFieldComponentFactory()
				.create(model.getName(), model.getItemId(), screenName, itemRepository, model5.getTags())
				.inject(this);

		setupAdapter();
	}

	private void setupAdapter() {
		tokenView.setHint(2131886919);
		tokenView.setThreshold(2);

		adapter5 = new AnnouncementAdapter(getContext(), eventBus, this.filterEventId, new ArrayList<Option>());
		setAdapter(adapter5);
	}

	private void requestSuggestions(String query) {
		presenter.onTitle(query);
	}

	/**
	 * Returns a copy of the list, unchanged when the model's selected values and selected options
	 * are both null or empty. Otherwise options with a null id are always kept. Others must be in
	 * selected values when that list is non-empty, and absent from selected options when that one
	 * is non-empty. With values {a, b} and options {b}, a is kept while b and c are dropped.
	 */
	private List<Option> applyIdFilter(List<Option> list) {
		List<Option> items = new ArrayList<>(list);

		MultiAutoCompleteSetFieldViewModel model5 = (MultiAutoCompleteSetFieldViewModel) model;
		if ((model5.getSelectedValues() != null && !model5.getSelectedValues().isEmpty())
				|| (model5.getSelectedOptions() != null && !model5.getSelectedOptions().isEmpty())) {

			items.clear();
			for (Option item : list) {
				if (FormPresentationUtil.isOptionIdNull(item)) {
					items.add(item);
				} else {
					boolean isOptionSelected = true;

					if (model5.getSelectedValues() != null
							&& !model5.getSelectedValues().isEmpty()) {
						isOptionSelected = model5.getSelectedValues().contains(item.getId());
					}

					if (model5.getSelectedOptions() != null
							&& !model5.getSelectedOptions().isEmpty()) {
						isOptionSelected =
								isOptionSelected && !model5.getSelectedOptions().contains(item.getId());
					}

					if (isOptionSelected) {
						items.add(item);
					}
				}
			}
		}

		return items;
	}

	@Override
	public void showErrorToast(int i) {
	}

	@Override
	public void onPickerStart() {}

	@Override
	public void onDataReset() {
	}

	@Override
	public void onSuggestionsLoaded(List<Option> list) {
		// Filters first, then swaps the adapter's whole content and reports the new count.
		List<Option> filtered = applyIdFilter(list);
		adapter5.clearItems(); adapter5.addItems(filtered);
		tokenView.onFilterComplete(adapter5.getCount());
	}

	@Override
	public void showErrorDialogWithMessage(int i, int i1, String s) {
	}

	@Override
	public void onFilterCleared() {
		adapter5.clearItems();
		tokenView.onFilterComplete(adapter5.getCount());
	}

	@Override
	public void showErrorDialog(int i, int i1, int i2) {
	}

	@Override
	public void onStop() {}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// presenter and eventBus come from injection in the constructor; both are attached here
		// and undone in reverse on detach.
		presenter.attachView(this);
		eventBus.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		presenter.detachView();
		eventBus.unregister(this);
		super.onDetachedFromWindow();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPerformFilter(@NonNull StringPair filterEvent) {
		if (filterEventId.equals(filterEvent.getFirst())) {
			requestSuggestions(filterEvent.getSecond());
		}
	}

	@Override
	public void showToastMessage(String text) {
	}
}
