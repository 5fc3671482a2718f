/*
 * Writes the given presenter into a chip select view's package-private presenter field.
 */
package app.form.field2;

import app.callbacks.ErrorCallback;

public abstract class ChipSelectFieldInjector {

	public static void bindPresenter(ChipSelectFieldView target, ErrorCallback presenter) {
		target.presenter = presenter;
	}
}
