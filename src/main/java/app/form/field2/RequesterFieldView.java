/*
 * Lets the user type a requester name and pick from suggestions supplied by an injected presenter,
 * optionally with a tappable icon at the end of the field. Filter requests arrive on the event bus
 * as string pairs. Those tagged with the field's fixed identifier, which is also given to the
 * adapter, go to the presenter as a query. Its results come back through onSuggestionsLoaded to
 * refill the adapter. The presenter and bus are attached and registered only while the view is on
 * a window.
 */
package app.form.field2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter2.SuggestionAdapter;
import app.callbacks.IdCallback;
import app.common.pair.StringPair;
import app.form.FormFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.contract.RequesterSearchView;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.form.fields.FormUserMultiAutoCompleteFieldView;

import talnero.libraries.common.business.data.model.Portal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequesterFieldView extends FormUserMultiAutoCompleteFieldView implements RequesterSearchView {

	IdCallback presenter;
	EventBus eventBus;

	private SuggestionAdapter adapter4;
	private RequesterFieldViewModel model6;
	/**
	 * May be null; icon taps are then still consumed but call nothing.
	 */
	private IconClickListener listener;

	public RequesterFieldView(
			Context context,
			FormFieldViewModel model,
			String screenName,
			IconClickListener listener,
			Portal portal) {
		super(context, model, screenName);

		this.listener = listener;
		// Injection must precede setupSuggestions, which hands eventBus to the adapter.
		TalneRoApp.from(getContext())
				.getAppComponent()
				.requesterFieldComponentFactory()
				.create(portal)
				.inject(this);
		// bindModel must come before setupSuggestions, which reads model6.
		bindModel();
		setupSuggestions();
	}

	private void bindModel() {
		// Any other model type makes construction fail with ClassCastException.
		if (model instanceof RequesterFieldViewModel) {
			model6 = (RequesterFieldViewModel) model;
		} else {
			throw new ClassCastException(
					"To construct FormRequesterFieldView field, you need to pass FormRequesterFieldModel");
		}
	}

	private void setupSuggestions() {
		adapter4 =
				new SuggestionAdapter(
						getContext(),
						eventBus,
						"AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_REQUESTER_FIELD",
						new ArrayList<>());
		setAdapter(adapter4);
		if (model6.isShowAddNewRequesterOption()) {
			// The icon goes in the end slot: right in left-to-right layouts, left in right-to-left
			// ones.
			if (getResources().getConfiguration().getLayoutDirection()
					== View.LAYOUT_DIRECTION_LTR) {
				tokenView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
			} else {
				tokenView.setCompoundDrawablesWithIntrinsicBounds(2131231051, 0, 0, 0);
			}
			// A tap on the icon at the end of the field is passed to the listener.
			tokenView.setOnTouchListener(
					new OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							// Only the finger lifting is checked; returning true consumes it, and
							// every other touch returns false so the text field still handles it.
							if (event.getAction() == MotionEvent.ACTION_UP) {

								Drawable[] drawables = tokenView.getCompoundDrawables();
								boolean isDrawableClicked = false;
								if (drawables[2] != null) {
									// A right icon counts as hit when x is at or past width minus
									// total right padding minus icon width, e.g. 600 - 40 - 48 =
									// 512.
									isDrawableClicked = event.getX()
											>= (tokenView.getWidth()
											- tokenView.getTotalPaddingRight()
											- drawables[2].getBounds().width());
								} else if (drawables[0] != null) {
									isDrawableClicked = event.getX()
											<= (tokenView.getTotalPaddingLeft()
											+ drawables[0].getBounds().width());
								}

								if (isDrawableClicked) {
									if (listener != null) {
										listener.onIconClick();
									}

									return true;
								}
							}

							return false;
						}
					});
		}
	}

	private void filterSuggestions(String constraint) {
		presenter.onSearchQueryChanged(constraint);
	}

	@Override
	public void showErrorToast(int i) {
	}

	@Override
	public void onDataReset() {
	}

	@Override
	public void onSuggestionsLoaded(List list) {
		// Replaces the adapter's items and reports their count to the token view.
		adapter4.clearItems(); adapter4.addItems(list);
		tokenView.onFilterComplete(adapter4.getCount());
	}

	@Override
	public void showErrorDialogWithMessage(int i, int i1, String s) {
	}

	@Override
	public void showErrorDialog(int i, int i1, int i2) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.attachView(this);
		// Paired with unregister on detach, so onPerformFilter receives events only while the view
		// is on a window.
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
		if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_FORM_REQUESTER_FIELD".equals(filterEvent.getFirst())) {
			filterSuggestions(filterEvent.getSecond());
		}
	}

	@Override
	public void showToastMessage(String text) {
	}

	@Override
	public void onFilterCleared() {
		// Empties the adapter and reports a count of zero.
		adapter4.clearItems();
		tokenView.onFilterComplete(adapter4.getCount());
	}

	public interface IconClickListener {
		/*Called when the icon drawn in the field is tapped*/
		void onIconClick();
	}
}
