/*
 * Writes an event bus and a presenter into the matching package-private fields of a searchable
 * lookup field view.
 */
package app.form.field2;

import app.callbacks.TitleCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class SearchableLookupFieldInjector {

	public static void bindEventBus(SearchableLookupFieldView target, EventBus eventBus) {
		target.eventBus = eventBus;
	}

	public static void bindPresenter(SearchableLookupFieldView target, TitleCallback presenter) {
		target.presenter = presenter;
	}
}
