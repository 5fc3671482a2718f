/*
 * Form field backed by a list of TaskOption values that keeps a module type and a second label.
 * When saved it yields exactly one domain model: the field name, the first option's id as a long,
 * and the default flag.
 */
package app.form.field;

import task.list.model.TaskOption;

import app.form.MultiAutoCompleteFieldViewModel;

import filter.ItemPredicate;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.List;

public class FormFieldModel extends MultiAutoCompleteFieldViewModel {
	private ModuleType moduleType;
	private String label2;

	public FormFieldModel(
			String id,
			String name,
			String label,
			String value,
			String type,
			boolean isHidden,
			boolean isRequired, boolean isDefault, ItemPredicate validator, List values, ModuleType moduleType, String label2, String fieldPlaceholder, String ffName) {
		// The values list and the placeholder go to the parent unchanged. The true and 1 arguments
		// are fixed for every instance of this class.
		super(id, name, label, value, type, isHidden, isRequired, isDefault, validator, values, true, 1 , fieldPlaceholder, ffName);
		this.moduleType = moduleType;
		this.label2 = label2;
	}

	@Override
	public List<FormFieldDomainModel2> toDomainModels() {
		List<FormFieldDomainModel2> domainModels = new ArrayList<>();
		domainModels.add(new FormFieldDomainModel2(name, parseFirstValue(), isDefault));
		return domainModels;
	}

	/**
	 * Only the first option counts, even when several are set. An id of "42" gives LongValue(42).
	 * An empty or null list, a non-numeric or null id, or an element that is not a TaskOption all
	 * end in NullValue, because the catch takes every exception.
	 */
	private FormFieldValue parseFirstValue() {
		if (values == null || values.size() < 1) {
			return FormFieldValue.NullValue.INSTANCE;
		}
		try {
			return new FormFieldValue.LongValue(Long.parseLong(((TaskOption) values.get(0)).getId()));
		} catch (Exception e) {
			return FormFieldValue.NullValue.INSTANCE;
		}
	}

	public String getLabel2() {
		return this.label2;
	}

	public ModuleType getModuleType() {
		return moduleType;
	}
}
