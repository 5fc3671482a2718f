package com.talnero.helpdesk.data.change.util;

import ticket.attachment.Attachment2;

import change.ChangePlanItemViewModel;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.change.util.ChangeDomainConstants;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.HelpDeskAttachment;
import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment;

import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

import app.action.model.FieldActionProvider.FormMode;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;

import app.text.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the class holds no state apart from TAG.
 */
public class ChangeDataUtil {
    /**
     * Passed as the tag to each Logger2 call in this class.
     */
    @NonNull
    private static final String TAG = ChangeDataUtil.class.getName();

    @NonNull
    public static String formChangeMatchingWindowsParam(@Nullable String changeId, @Nullable List<FormFieldDomainModel> formFieldModels, boolean isFreezeWindow) {
        JSONObject jsonObject = new JSONObject();

        try {
            // A non-null changeId takes precedence, so the form fields are ignored whenever an id
            // is given.
            if (changeId != null) {
                JSONObject id = new JSONObject();
                id.put("id", changeId);
                jsonObject.put("itil_change", id);
            } else if (formFieldModels != null) {
                jsonObject.put("itil_change", formUpdateChangeParamInJson(formFieldModels));
            }
            if (isFreezeWindow) {
                jsonObject.put("type", "maintenance_events");
            } else {
                jsonObject.put("type", "blackout_events");
            }

        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return jsonObject.toString();
    }

    @NonNull
    public static MultipartEntity formEntityForCreateChange(@NonNull Context context, @NonNull List<FormFieldDomainModel> listField, @Nullable List<ChangePlanItemViewModel> listPlan, @Nullable List<Attachment> listAttachment) {
        // A null boundary lets the library generate one, and the UTF-8 charset applies to part
        // headers such as field names.
        MultipartEntity resultEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));

        // One try wraps the whole build, so a failure part way through stops adding parts but
        // still returns the entity filled so far.
        try {
            StringBody stringEntity = new StringBody("json", "application/json", Charset.forName("UTF-8"));
            resultEntity.addPart("format", stringEntity);
            String pName;
            for (FormFieldDomainModel formField : listField) {
                // The description goes under change_body_attributes, and a null value is sent as
                // an empty string rather than being left out.
                if ("description_html".equals(formField.getName())) {
                    pName = formField.getValue() != null ? formField.getValue() : "";
                    stringEntity = new StringBody(pName, "application/json", Charset.forName("UTF-8"));
                    resultEntity.addPart("itil_change[change_body_attributes][description_html]", stringEntity);
                } else if ("config_item_ids".equals(formField.getName())) {
                    // Each selected item id becomes its own repeated item_ids[] part. A null
                    // values list adds nothing for this field.
                    if (formField.getValues() != null) {
                        for (String val : formField.getValues()) {
                            stringEntity = new StringBody(val, "application/json", Charset.forName("UTF-8"));
                            resultEntity.addPart("itil_change[cmdb_requests_attributes][item_ids][]", stringEntity);
                        }
                    }
                } else if (formField.isDefault()) {
                    pName = formField.getValue() != null ? formField.getValue() : "";
                    stringEntity = new StringBody(pName, "application/json", Charset.forName("UTF-8"));
                    resultEntity.addPart("itil_change[" + formField.getName() + "]", stringEntity);
                } else {
                    // Custom fields with a values list become repeated name[] parts, and a
                    // non-null but empty list adds no part. A null list falls back to the single
                    // value.
                    if (formField.getValues() != null) {
                        for (String val : formField.getValues()) {
                            stringEntity = new StringBody(val, "application/json", Charset.forName("UTF-8"));
                            resultEntity.addPart("itil_change[custom_field_attributes][" + formField.getName() + "][]", stringEntity);
                        }
                    } else {
                        pName = formField.getValue() != null ? formField.getValue() : "";
                        stringEntity = new StringBody(pName, "application/json", Charset.forName("UTF-8"));
                        resultEntity.addPart("itil_change[custom_field_attributes][" + formField.getName() + "]", stringEntity);
                    }
                }
            }

            if (listPlan != null) {
                // Only these four plan types are sent as top-level itil_change[<type>_attributes]
                // keys. Every other plan type is nested under change_analysis_plans_attributes.
                List<String> listSupportTypeStr = new ArrayList<>();
                listSupportTypeStr.add(ChangeDomainConstants.ChangePlanType.REASON.getStr());
                listSupportTypeStr.add(ChangeDomainConstants.ChangePlanType.IMPACT.getStr());
                listSupportTypeStr.add(ChangeDomainConstants.ChangePlanType.ROLLOUT_PLAN.getStr());
                listSupportTypeStr.add(ChangeDomainConstants.ChangePlanType.BACKOUT_PLAN.getStr());

                for (ChangePlanItemViewModel changePlanItemModel : listPlan) {
                    // The value sent as description_html is the item's plan type id, or an empty
                    // string when it is null.
                    pName = changePlanItemModel.getPlanTypeId() != null ? changePlanItemModel.getPlanTypeId() : "";
                    if (listSupportTypeStr.contains(changePlanItemModel.getPlanTypeStr())) {
                        stringEntity = new StringBody(pName, "application/json", Charset.forName("UTF-8"));
                        resultEntity.addPart("itil_change[" + changePlanItemModel.getPlanTypeStr() + "_attributes][description_html]", stringEntity);

                        if (changePlanItemModel.getAttachments() != null) {
                            String pc = "";

                            // For a plan type string T with three attachments, the parts are named
                            // T_file, T_file_c and T_file_c_c, which keeps every name distinct.
                            for (int i = 0; i < changePlanItemModel.getAttachments().size(); ++i) {
                                // Plan attachments are expected to be Attachment2. Any other type
                                // makes the cast throw, and the outer catch then ends the build
                                // early.
                                Attachment2 attachment = (Attachment2) changePlanItemModel.getAttachments().get(i);

                                // Plan attachments are referenced only by id; no file content is
                                // uploaded for them.
                                stringEntity = new StringBody(attachment.getId(), "application/json", Charset.forName("UTF-8"));
                                resultEntity.addPart(changePlanItemModel.getPlanTypeStr() + "_file" + pc, stringEntity);

                                // every further attachment of the plan gets one more "_c" in its part name
                                pc = String.format("%s_c", pc);
                            }
                        }
                    } else {
                        // Unsupported plan types are keyed by their own type string inside
                        // change_analysis_plans_attributes.
                        stringEntity = new StringBody(pName, "application/json", Charset.forName("UTF-8"));
                        resultEntity.addPart("itil_change[change_analysis_plans_attributes][" + changePlanItemModel.getPlanTypeStr() + "][description_html]", stringEntity);

                        if (changePlanItemModel.getAttachments() != null) {
                            String pc = "";

                            for (int i = 0; i < changePlanItemModel.getAttachments().size(); ++i) {
                                Attachment2 attachment = (Attachment2) changePlanItemModel.getAttachments().get(i);

                                stringEntity = new StringBody(attachment.getId(), "application/json", Charset.forName("UTF-8"));
                                // Attachment parts use the same T_file, T_file_c naming as the
                                // supported-type branch, with no itil_change prefix.
                                resultEntity.addPart(changePlanItemModel.getPlanTypeStr() + "_file" + pc, stringEntity);

                                pc = String.format("%s_c", pc);
                            }
                        }
                    }
                }
            }

            if (listAttachment != null && listAttachment.size() > 0) {
                for (Attachment attachment : listAttachment) {
                    // Attachments on the device are streamed as file parts. Attachments already on
                    // the server are sent as their id under the same part name, and other
                    // Attachment types are skipped.
                    if (attachment instanceof UserDeviceAttachment) {
                        UserDeviceAttachment userDeviceAttachment = (UserDeviceAttachment) attachment;
                        InputStream is = null;

                        // A stream that cannot be opened is logged and that attachment is skipped,
                        // so the rest of the entity is still built.
                        try {
                            is = context.getContentResolver().openInputStream(userDeviceAttachment.getUri());
                        } catch (Exception e) {
                            Logger2.logException(TAG, e);
                        }

                        if (is != null) {
                            InputStreamBody isb = new InputStreamBody(is, userDeviceAttachment.getName());
                            resultEntity.addPart("itil_change[attachments][][resource]", isb);
                        }
                    } else if (attachment instanceof HelpDeskAttachment) {
                        HelpDeskAttachment helpDeskAttachment = (HelpDeskAttachment) attachment;

                        // This StringBody has no explicit mime type or charset, unlike the other
                        // parts, so the library defaults apply.
                        stringEntity = new StringBody(helpDeskAttachment.getId());
                        resultEntity.addPart("itil_change[attachments][][resource]", stringEntity);
                    }
                }
            }

        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return resultEntity;
    }

    @NonNull
    public static MultipartEntity formEntityForUpdatePlan(@NonNull Context context, @NonNull String planKey, @NonNull String desHtmlTxt, @Nullable List<Attachment> listAttachment) {
        MultipartEntity resultEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));

        try {
            StringBody entity = new StringBody(planKey, "application/json", Charset.forName("UTF-8"));
            resultEntity.addPart("type", entity);
            // The part name has no itil_change prefix; a planKey of "reason" gives
            // "[reason][description_html]".
            resultEntity.addPart("[" + planKey + "][description_html]", new StringBody(desHtmlTxt, "application/json", Charset.forName("UTF-8")));
            resultEntity.addPart("format", new StringBody("json", "application/json", Charset.forName("UTF-8")));

            if (listAttachment != null && listAttachment.size() > 0) {
                for (Attachment attachment : listAttachment) {
                    // Only device attachments are uploaded here; server-side HelpDeskAttachment
                    // items are ignored.
                    if (attachment != null && attachment instanceof UserDeviceAttachment) {
                        UserDeviceAttachment userDeviceAttachment = (UserDeviceAttachment) attachment;

                        InputStream is = null;
                        try {
                            is = context.getContentResolver().openInputStream(userDeviceAttachment.getUri());
                        } catch (Exception e) {
                            // Here only the exception message is logged, not the full exception.
                            Logger2.logMessage(TAG, e.getMessage());
                        }

                        if (is != null) {
                            InputStreamBody isb = new InputStreamBody(is, userDeviceAttachment.getName());
                            resultEntity.addPart("itil_changes[attachments][][resource]", isb);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger2.logMessage(TAG, e.getMessage());
        }

        return resultEntity;
    }

    @NonNull
    public static String formMapMaintenanceWindowParam(@NonNull List<String> listChangeId, @NonNull String permanentId) {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (String id : listChangeId) {
                jsonArray.put(id);
            }
            jsonObject.put("change_list", jsonArray);
            jsonObject.put("window_id", permanentId);

        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return jsonObject.toString();
    }

    @NonNull
    public static String formUpdateChangeParam(@NonNull List<FormFieldDomainModel> listField) {
        // Each pair ends with "&", and the closing format=json pair removes the trailing
        // separator. An empty field list gives just "format=json".
        StringBuilder param = new StringBuilder();

        for (FormFieldDomainModel formField : listField) {
            String pName;
            StringBuilder pKey;

            if ("description_html".equals(formField.getName())) {
                pName = formField.getValue() != null ? formField.getValue() : "";
                // Values are percent-encoded with Uri.encode, so a value of "a b" is sent as
                // "a%20b". Field names are appended without encoding.
                param.append("itil_change[change_body_attributes][description_html]=")
                        .append(Uri.encode(pName)).append("&");
            } else if (formField.isDefault()) {
                pName = formField.getValue() != null ? formField.getValue() : "";
                param.append("itil_change[").append(formField.getName()).append("]=")
                        .append(Uri.encode(pName)).append("&");
            } else if (formField.getValues() != null && !formField.getValues().isEmpty()) {
                pKey = new StringBuilder();
                pKey.append("itil_change[custom_field_attributes][").append(formField.getName()).append("]");
                for (String val : formField.getValues()) {
                    // The same custom key is repeated once per value; values ["x","y"] give
                    // "...[name][]=x&...[name][]=y&".
                    param.append(pKey).append("[]=")
                            .append(Uri.encode(val)).append("&");
                }

            } else {
                pName = formField.getValue() != null ? formField.getValue() : "";
                param.append("itil_change[custom_field_attributes][").append(formField.getName()).append("]=")
                        .append(Uri.encode(pName)).append("&");
            }
        }

        param.append("format=json");

        return param.toString();
    }

    @NonNull
    public static JSONObject formUpdateChangeParamInJson(@NonNull List<FormFieldDomainModel> listField) {
        JSONObject jsonObject = new JSONObject();

        JSONObject jsonCustomFields = new JSONObject();
        try {
            for (FormFieldDomainModel formField : listField) {
                String pName;
                if ("description_html".equals(formField.getName())) {
                    pName = formField.getValue() != null ? formField.getValue() : "";
                    JSONObject jsonDescription = new JSONObject();
                    jsonDescription.put("description_html", pName);
                    jsonObject.put("change_body_attributes", jsonDescription);
                } else if (formField.isDefault()) {
                    pName = formField.getValue() != null ? formField.getValue() : "";
                    // A later field with the same name overwrites an earlier one, because
                    // JSONObject.put replaces the existing key.
                    jsonObject.put(formField.getName(), pName);
                } else {
                    pName = formField.getValue() != null ? formField.getValue() : "";
                    jsonCustomFields.put(formField.getName(), pName);
                }
            }

            jsonObject.put("custom_field_attributes", jsonCustomFields);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return jsonObject;
    }


    @NonNull
    public static String getChangeBusinessRulesUrl(@NonNull String host, @NonNull FormMode formMode, @Nullable String workspaceId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        String formType;

        if (formMode == FormMode.EDIT_FORM) {
            formType = "edit_form";
        } else {
            formType = "new_form";
        }

        if (StringUtils.isNotEmpty(workspaceId)) {
            url.append(String.format("/api/_/ws/%s/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=%s", workspaceId, formType));
        } else {
            url.append(String.format("/api/_/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=%s", formType));
        }
        return url.toString();
    }

    @NonNull
    public static String getChangeCreateFormByApplyingGivenTemplateUrl(@NonNull String host, @NonNull String templateId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        // templateId is inserted into the query without encoding.
        url.append(String.format("/itil/changes/change_properties?template_id=%s&format=json", templateId));

        return url.toString();
    }

    @NonNull
    public static String getChangeCreateFormUrl(@NonNull String host, String workspaceId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        // The query starts with "?", so with a workspace the result reads
        // "new.json?&workspace_id=7", and without one it ends in "?".
        url.append("/itil/changes/new.json?");

        if (StringUtils.isNotEmpty(workspaceId)) {
            url.append(String.format("&workspace_id=%s", workspaceId));
        }
        return url.toString();

    }

    @NonNull
    public static String getChangeEditFormUrl(@NonNull String host, @NonNull String changeId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        // changeId is placed in the path as is.
        url.append(String.format("/itil/changes/%s/edit.json", changeId));
        return url.toString();
    }

    @NonNull
    public static String getChangeMaintenanceWindowMapUrl(@NonNull String host) {
        // This builds host plus a fixed path and takes no parameters.
        return new StringBuffer("https://").append(host).append("/api/_/maintenance_windows/map_changes").toString();
    }

    @NonNull
    public static String getChangeMatchingLifecycleUrl(@NonNull String host, @Nullable String workspaceId) {
        StringBuffer buffer = new StringBuffer("https://").append(host);
        if (StringUtils.isNotEmpty(workspaceId)) {
            buffer.append(String.format("/api/_/ws/%s/change_management/matching_lifecycle/", workspaceId));
        } else {
            buffer.append("/api/_/change_management/matching_lifecycle/");
        }

        return buffer.toString();
    }

    @NonNull
    public static String getChangeMatchingWindowsUrl(@NonNull String host) {
        // Used with formChangeMatchingWindowsParam as the JSON body.
        return new StringBuffer("https://").append(host).append("/api/_/change_windows/matching_windows").toString();
    }

    @NonNull
    public static String getChangePropertiesV2Url(@NonNull String host, @Nullable String workspaceId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        if (StringUtils.isNotEmpty(workspaceId)) {
            url.append(String.format("/api/_/ws/%s/change_form_fields?", workspaceId));
        } else {
            url.append("/api/_/change_form_fields?");
        }

        return url.toString();
    }

    @NonNull
    public static String getCreateChangeUrl(@NonNull String host) {
        // The same endpoint the multipart entity from formEntityForCreateChange is built for.
        return "https://" + host + "/itil/changes";
    }

    @NonNull
    private static String getIdsParamString(@NonNull List<String> listId) {
        StringBuilder sb = new StringBuilder();
        for (String id : listId) {
            sb.append(String.format("&ids[]=%s", id));
        }

        return sb.toString();
    }

    @NonNull
    public static String getMatchingLifecycleParam(@NonNull String changeType) {
        JSONObject jsonObject = new JSONObject();

        JSONObject criteria = new JSONObject();
        try {
            // The type is sent as a JSON number, not a string, so "2" becomes criteria
            // {"change_type":2}.
            criteria.put("change_type", Integer.valueOf(changeType));

            jsonObject.put("criteria", criteria);

        } catch (JSONException e) {
            Logger2.logException(TAG, e);
        }
        return jsonObject.toString();

    }

    @NonNull
    public static String getParamForDeletePlan(@NonNull String planKey) {
        // planKey is placed without encoding, so "reason" gives "type=reason".
        return String.format("type=%s", planKey);
    }

    @NonNull
    public static String getStateflowListUrl(@NonNull String host, @NonNull String changeId) {
        StringBuilder url = new StringBuilder("https://");
        url.append(host);
        // Unlike most change URLs, this one lives under /api/_/change_management/.
        url.append(String.format("/api/_/change_management/%s.json", changeId));
        return url.toString();
    }

    @NonNull
    public static String getUpdateChangeUrl(@NonNull String host, @NonNull String changeId) {
        // Yields the same URL as getUrlForDetail for the same host and id.
        return "https://" + host + String.format("/itil/changes/%s.json", changeId);
    }

    @NonNull
    public static String getUrlForClose(@NonNull String host, @NonNull String changeId) {
        // No format suffix or query is added to this path.
        return "https://" + host + String.format("/itil/changes/%s/close", changeId);
    }

    @NonNull
    public static String getUrlForDelete(@NonNull String host, @NonNull List<String> listId) {
        // Bulk operation: every id in listId is appended as a repeated ids[] parameter.
        return "https://" + host + "/itil/changes/multiple?format=json" + getIdsParamString(listId);
    }


    @NonNull
    public static String getUrlForDeletePlan(@NonNull String host, @NonNull String changeId) {
        // Pairs with getParamForDeletePlan, which supplies the plan type as the body.
        return "https://" + host + String.format("/itil/changes/delete_analysis/%s", changeId);
    }

    @NonNull
    public static String getUrlForDetail(@NonNull String host, @NonNull String changeId) {
        // changeId is not encoded, so it must already be safe to use in a path.
        return "https://" + host + String.format("/itil/changes/%s.json", changeId);
    }

    @NonNull
    public static String getUrlForList(@NonNull String host, @NonNull String viewId, int page) {
        // viewId is inserted unencoded, and page is written in decimal, for example page 2 gives
        // "?page=2".
        return "https://" + host + String.format("/itil/changes/filter/%s.json?page=%s", viewId, String.valueOf(page));
    }

    @NonNull
    public static String getUrlForPickup(@NonNull String host, @NonNull List<String> listId) {
        // Same ids[] encoding as delete and restore, differing only in the path segment.
        return "https://" + host + "/itil/changes/multiple/pick_changes?format=json" + getIdsParamString(listId);
    }

    @NonNull
    public static String getUrlForRestore(@NonNull String host, @NonNull List<String> listId) {
        // An empty listId gives a URL with no ids parameters at all.
        return "https://" + host + "/itil/changes/multiple/restore?format=json" + getIdsParamString(listId);
    }

    @NonNull
    public static String getUrlForSearch(@NonNull String host, @NonNull String keyword, int page) {
        // Only the keyword is percent-encoded here, so spaces or "&" in it cannot break the query.
        return "https://" + host + String.format("/search/changes?format=json&search_key=%s&page=%s", Uri.encode(keyword), String.valueOf(page));
    }

    @NonNull
    public static String getUrlForUpdatePlan(@NonNull String host, @NonNull String changeId) {
        // Pairs with the multipart body from formEntityForUpdatePlan.
        return "https://" + host + String.format("/itil/changes/update_analysis/%s.json", changeId);
    }
}
