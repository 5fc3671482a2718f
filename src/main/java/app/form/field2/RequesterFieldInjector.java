/*
 * Writes an event bus and a presenter into the matching package-private fields of a requester
 * field view.
 */
package app.form.field2;

import app.callbacks.IdCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class RequesterFieldInjector {

	public static void bindEventBus(RequesterFieldView target, EventBus eventBus) {
		target.eventBus = eventBus;
	}

	public static void bindPresenter(RequesterFieldView target, IdCallback presenter) {
		target.presenter = presenter;
	}
}
