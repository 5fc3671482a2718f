/*
 * Abstract text field exposing primary and secondary text, constructed with every inherited
 * argument null, false or zero, so values starts null.
 */
package app.form;

public abstract class TextFieldViewModel extends MultiAutoCompleteTextFieldViewModel {

	public abstract String getPrimaryText();

	public abstract String getSecondaryText();

	public abstract void setPrimaryText(String primaryText);

	public abstract void setSecondaryText(String secondaryText);

	protected TextFieldViewModel() {
		super(null, null, null, null, null, false, false, false, null, null, false, 0, null, null);
	}

}
