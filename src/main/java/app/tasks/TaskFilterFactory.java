/*
 * Builds form field view models for task filters from a current value and a list of id/value
 * models. Both factories turn the value into an id string with FormPresentationUtil.toIdString,
 * build options with buildOptionList and attach a new RequiredFieldValidator. createTaskFilter
 * yields a single dropdown that can start with a default option. createFilteredTaskFilter yields
 * an inline option field with the options matching the current id preselected.
 */
package app.tasks;

import app.form.FormOptionInlineFieldViewModel;
import app.form.SingleDropDownFieldViewModel;

import app.form.fields.FormPresentationUtil;

import account.Option;

import com.talnero.helpdesk.domain.common.model.TaskIdValueModel;

import talnero.form.state.RequiredFieldValidator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class TaskFilterFactory {

    /**
     * When updated is true the default option goes first, and a null option list becomes a list
     * holding only that option. When updated is false, a null list is passed on as null.
     */
    public static SingleDropDownFieldViewModel createTaskFilter(String name, String str, String entityName, Object priority, String str3, boolean expectedStatusField, boolean description, boolean created, List<TaskIdValueModel> responsibleGroup, boolean updated, String expectedAssociationField, String sourceProp) {
        String idString = FormPresentationUtil.toIdString(priority);
        RequiredFieldValidator requiredFieldValidator = new RequiredFieldValidator();
        List<Option> buildOptionList = buildOptionList(idString, responsibleGroup);
        if (updated) {
            if (buildOptionList == null) {
                buildOptionList = new ArrayList<>();
            }
            // Index 0 puts the default ahead of every built option.
            buildOptionList.add(0, FormPresentationUtil.defaultOption());
        }
        return new SingleDropDownFieldViewModel(name, str, entityName, idString, str3, expectedStatusField, description, created, requiredFieldValidator, buildOptionList, expectedAssociationField, sourceProp);
    }

    public static FormOptionInlineFieldViewModel createFilteredTaskFilter(String name, String str, String entityName, Object priority, String str3, boolean expectedStatusField, boolean description, boolean created, List<TaskIdValueModel> responsibleGroup, String expectedAssociationField, String sourceProp) {
        String idString = FormPresentationUtil.toIdString(priority);
        RequiredFieldValidator requiredFieldValidator = new RequiredFieldValidator();
        List<Option> buildOptionList = buildOptionList(idString, responsibleGroup);
        List<Option> selectedOptions = null;
        // Preselects only options whose id equals the current value. If StringUtils.isNotBlank rejects the id or
        // there are no options, selectedOptions stays null.
        if (StringUtils.isNotBlank(idString) && buildOptionList != null) {
            // Every option whose id equals the current id is collected; when none match,
            // selectedOptions is an empty list rather than null.
            ArrayList arrayList = new ArrayList();
            for (Option option : buildOptionList) {
                if (StringUtils.equals(option.getId(), idString)) {
                    arrayList.add(option);
                }
            }
            selectedOptions = arrayList;
        }
        return new FormOptionInlineFieldViewModel(name, str, entityName, idString, str3, expectedStatusField, description, created, requiredFieldValidator, selectedOptions, true, 1, buildOptionList, expectedAssociationField, sourceProp);
    }

    /**
     * Returns null, not an empty list, for null or empty input. Null entries and entries whose id
     * fails StringUtils.isNotEmpty are skipped. Options not marked deleted are kept with the deleted flag false.
     */
    public static List<Option> buildOptionList(String str, List<TaskIdValueModel> list) {
        ArrayList arrayList;
        if (list == null || list.size() <= 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList();
            for (TaskIdValueModel taskIdValueModel : list) {
                if (taskIdValueModel != null && StringUtils.isNotEmpty(taskIdValueModel.getId())) {
                    // A null deleted flag counts as not deleted. Example with current id "5": a
                    // deleted entry with id "5" is kept with its flag true, and a deleted entry
                    // with id "6" is dropped. Kept options follow the input order.
                    if (taskIdValueModel.getChoiceOptions().getDeleted() == null || !taskIdValueModel.getChoiceOptions().getDeleted().booleanValue()) {
                        arrayList.add(new Option(taskIdValueModel.getValue(), taskIdValueModel.getTranslatedValue(), taskIdValueModel.getId(), false));
                    } else if (str != null && str.equals(taskIdValueModel.getId())) {
                        // a deleted option is kept only while it is the current value
                        arrayList.add(new Option(taskIdValueModel.getValue(), taskIdValueModel.getTranslatedValue(), taskIdValueModel.getId(), taskIdValueModel.getChoiceOptions().getDeleted().booleanValue()));
                    }
                }
            }
        }
        return arrayList;
    }
}
