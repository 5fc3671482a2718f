/*
 * Multi-select form field view model whose options are UserItem entries, extended with a mutable
 * department id. The constructor passes every argument except departmentId, in order, to
 * MultiSelectFieldViewModel. toString shows only the department id.
 */
package app.viewmodel;

import app.args.UserItem;

import app.form.MultiSelectFieldViewModel;

import filter.ItemPredicate;

import java.util.List;

public class FormUsedByFieldViewModel extends MultiSelectFieldViewModel {

    private String departmentId;

    public FormUsedByFieldViewModel(
            String id,
            String name,
            String label,
            String placeHolderHint,
            String type,
            boolean isHidden,
            boolean isRequired,
            boolean isEditable,
            ItemPredicate filterPredicate,
            List<UserItem> options,
            boolean isAddedOptions,
            int maxTokenLimit,
            String departmentId,
            String ffName,
            String selected
    ) {
        // departmentId is left out of the superclass call and stored after it. The remaining
        // arguments keep their order, including isAddedOptions and maxTokenLimit.
        super(id, name, label, placeHolderHint, type, isHidden, isRequired, isEditable, filterPredicate, options, isAddedOptions, maxTokenLimit, ffName, selected);

        this.departmentId = departmentId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public String toString() {
        return "FormUsedByFieldViewModel{" +
                "departmentId='" + departmentId + '\'' +
                '}';
    }
}
