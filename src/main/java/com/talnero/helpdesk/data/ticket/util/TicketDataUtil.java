package com.talnero.helpdesk.data.ticket.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.model.FieldActionProvider.FormAudience;
import app.action.model.FieldActionProvider.FormMode;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.common.model.HelpDeskAttachment;
import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment;
import com.google.gson.Gson;

import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.logging.Logger2;

import app.text.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketDataUtil {

    /**
     * Log tag passed to Logger2 when a builder catches an exception.
     */
    private static final String TAG = TicketDataUtil.class.getCanonicalName();

    /**
     * Builds the multipart ticket-create body from form fields and attachments. Every text part is
     * UTF-8 with content type application/json, and a "format" part set to json always goes in
     * first. Any exception inside the outer try is logged, and the entity built so far is
     * returned. A failure partway therefore yields a body that lacks the later parts, rather than
     * an error.
     */
    @NonNull
    public static MultipartEntity formEntityForTicketCreate(@NonNull Context context, List<FormFieldDomainModel> fields, List<Attachment> attachments) {
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));

        try {

            StringBody stringContentBody = new StringBody("json", "application/json", Charset.forName("UTF-8"));
            multipartEntity.addPart("format", stringContentBody);

            // A null or empty field list adds no field parts, and null entries in the list are
            // skipped.
            if (fields != null && fields.size() > 0) {
                for (FormFieldDomainModel field : fields) {

                    if (field != null) {
                        // description_html goes under the nested ticket_body_attributes key
                        // instead of the plain helpdesk_ticket[name] key. A null value is sent as
                        // an empty string.
                        if ("description_html".equals(field.getName())) {
                            StringBody valueBody =
                                    new StringBody(field.getValue() != null ? field.getValue() : "", "application/json", Charset.forName("UTF-8"));
                            multipartEntity.addPart("helpdesk_ticket[ticket_body_attributes][description_html]", valueBody);
                        } else if ("cc_emails".equals(field.getName())) {
                            if (field.getValue() != null) {
                                // Splits on commas and the whitespace around them, adding one part
                                // per entry, so "a , b" becomes parts "a" and "b". A null value
                                // adds no part.
                                String[] values = field.getValue().split("\\s*,\\s*");
                                for (String value : values) {
                                    StringBody valueBody =
                                            new StringBody(value, "application/json", Charset.forName("UTF-8"));
                                    multipartEntity.addPart("[cc_emails][]", valueBody);
                                }
                            }
                        } else if ("config_item_ids".equals(field.getName())) {
                            // Each selected item id becomes its own repeated part. This field
                            // reads getValues, not getValue.
                            if (field.getValues() != null) {
                                for (String value : field.getValues()) {
                                    StringBody valueBody =
                                            new StringBody(value, "application/json", Charset.forName("UTF-8"));
                                    multipartEntity.addPart("helpdesk_ticket[cmdb_requests_attributes][item_ids][]", valueBody);
                                }
                            }
                        } else if ("tags".equals(field.getName())) {
                            if (field.getValues() != null) {
                                // Joins the tag list with commas into one part, so ["net","vpn"]
                                // is sent as "net,vpn". An empty list sends an empty string.
                                StringBuilder tagsString = new StringBuilder();
                                for (int i = 0; i < field.getValues().size(); i++) {
                                    String value = field.getValues().get(i);
                                    if (i != 0) {
                                        tagsString.append(",");
                                    }
                                    tagsString.append(value);
                                }
                                StringBody valueBody = new StringBody(tagsString.toString(), "application/json", Charset.forName("UTF-8"));
                                multipartEntity.addPart("helpdesk[tags]", valueBody);
                            }
                        } else {
                            // A default field sends one part under helpdesk_ticket[name]. A custom
                            // field uses the custom_field key: repeated with [] when the field has
                            // a value list, and single otherwise.
                            if (field.isDefault()) {
                                StringBody valueBody =
                                        new StringBody(field.getValue() != null ? field.getValue() : "", "application/json", Charset.forName("UTF-8"));
                                multipartEntity.addPart("helpdesk_ticket[" + field.getName() + "]", valueBody);
                            } else {
                                if (field.getValues() != null) {
                                    for (String value : field.getValues()) {
                                        StringBody valueBody =
                                                new StringBody(value, "application/json", Charset.forName("UTF-8"));
                                        multipartEntity.addPart("helpdesk_ticket[custom_field][" + field.getName() + "][]",
                                                valueBody);
                                    }
                                } else {
                                    StringBody valueBody =
                                            new StringBody(field.getValue() != null ? field.getValue() : "",
                                                    "application/json", Charset.forName("UTF-8"));
                                    multipartEntity.addPart("helpdesk_ticket[custom_field][" + field.getName() + "]",
                                            valueBody);
                                }
                            }

                        }
                    }
                }
            }

            // Only the two known attachment types add a part; any other Attachment subtype is
            // skipped.
            if (attachments != null && attachments.size() > 0) {
                for (Attachment attachment : attachments) {
                    if (attachment instanceof UserDeviceAttachment) {
                        UserDeviceAttachment userDeviceAttachment = (UserDeviceAttachment) attachment;
                        InputStream is = null;
                        // If a Uri cannot be opened, the exception is logged and that attachment
                        // is left out, while the others still go in.
                        try {
                            is = context.getContentResolver().openInputStream(userDeviceAttachment.getUri());
                        } catch (Exception e) {
                            Logger2.logException(TAG, e);
                        }
                        if (is != null) {
                            // The stream is handed to the entity unread and is not closed here. It
                            // is read when the entity is written out, so it must stay open until
                            // then.
                            multipartEntity.addPart("helpdesk_ticket[attachments][][resource]", new InputStreamBody(is, userDeviceAttachment.getName()));
                        }

                    } else if (attachment instanceof HelpDeskAttachment) {
                        HelpDeskAttachment helpDeskAttachment = (HelpDeskAttachment) attachment;
                        // A file already held by the helpdesk is referenced by its id as a text
                        // part, under the same key used for uploaded files.
                        multipartEntity.addPart("helpdesk_ticket[attachments][][resource]",
                                new StringBody(helpDeskAttachment.getId()));
                    }
                }

            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }

        return multipartEntity;

    }

    /**
     * Example: page 2 with 30 per page fills page=2&limit=30. The sort values come from the enums'
     * getValue.
     */
    @NonNull
    public static String getTicketListUrlForAgent(String domain, String filterName, @NonNull TicketSortOrderBy orderBy, @NonNull TicketSortOrderType orderType, int perPage, int page) {
        return "https://" + domain + String.format(TicketDataConstants.TICKET_LIST_PATH_FOR_AGENT, filterName, orderBy.getValue(), orderType.getValue(), page, perPage);
    }

    @NonNull
    public static String getCreateTicketUrlForAgent(String domain) {
        return "https://" + domain + TicketDataConstants.CREATE_TICKET_PATH_FOR_AGENT;
    }

    @NonNull
    public static String getUpdateTicketUrlForAgent(String domain, String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.TICKET_UPDATE_PATH_FOR_AGENT, ticketId);
    }

    /**
     * The workspace id is appended only when it is non-empty. The form path already ends in
     * ?format=json, hence the &.
     */
    public static String getTicketCreateFormUrl(String domain, String workSpaceID) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://");
        stringBuilder.append(domain);
        stringBuilder.append(TicketDataConstants.GET_TICKET_CREATE_FORM_PATH);
        if(StringUtils.isNotEmpty(workSpaceID)){
            stringBuilder.append(String.format("&workspace_id=%s", workSpaceID));
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a form-encoded body from the filter name, sort field, sort direction, page, and the
     * filter items serialized by Gson as JSON under data_hash. Every string value goes through
     * Uri.encode. Gson serializes a null item list as "null".
     */
    @NonNull
    public static String getTicketListCustomSearchParam(@NonNull String filterName, List<FilterViewItemDomainModel> filterViewItems, @NonNull TicketSortOrderBy orderBy, @NonNull TicketSortOrderType orderType, int page, @NonNull Gson gson) {

        StringBuilder formData = new StringBuilder();
        formData.append("filter_name=").append(Uri.encode(filterName)).append("&");
        formData.append("wf_order=").append(Uri.encode(orderBy.getValue())).append("&");
        formData.append("wf_order_type=").append(Uri.encode(orderType.getValue())).append("&");

        formData.append("page=").append(page).append("&");

        formData.append("data_hash=").append(Uri.encode(gson.toJson(filterViewItems)));
        return formData.toString();
    }

    @NonNull
    public static String getTicketListCustomSearchUrlForAgent(@NonNull String domain) {
        return "https://" + domain + TicketDataConstants.GET_TICKET_LIST_CUSTOM_SEARCH_PATH;
    }

    @NonNull
    public static String getCloseTicketUrlForRequester(String domain, @NonNull String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.CLOSE_TICKET_PATH_FOR_REQUESTER, ticketId);
    }

    @NonNull
    public static String getCloseTicketUrlForAgent(String domain, @NonNull String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.CLOSE_TICKET_PATH_FOR_AGENT, ticketId);
    }

    /**
     * Builds a form-encoded update body with one key=value& pair per field. It always ends with
     * format=json, so the result never ends in &. Only values are encoded; field names are
     * inserted as given. Example: default subject "Hi there" and custom cf_a with values [x, y]
     * give
     * helpdesk_ticket[subject]=Hi%20there&helpdesk_ticket[custom_field][cf_a][]=x&helpdesk_ticket[custom_field][cf_a][]=y&format=json.
     */
    @NonNull
    public static String getEditTicketParam(List<FormFieldDomainModel> fields) {
        StringBuilder formData = new StringBuilder();
        if (fields != null && fields.size() > 0) {
            for (FormFieldDomainModel field : fields) {
                if (field != null) {
                    if (field.isDefault()) {
                        // Unlike the create body, tags is matched only among default fields. A
                        // null or empty list still sends helpdesk[tags]= with an empty value.
                        if ("tags".equals(field.getName())) {

                            if (field.getValues() != null && !field.getValues().isEmpty()) {
                                StringBuilder tagsString = new StringBuilder();
                                for (int i = 0; i < field.getValues().size(); i++) {
                                    String value = field.getValues().get(i);
                                    if (i != 0) {
                                        tagsString.append(",");
                                    }
                                    tagsString.append(value);
                                }
                                formData.append("helpdesk[tags]=").append(Uri.encode(tagsString.toString())).append(
                                        "&");
                            } else {
                                formData.append("helpdesk[tags]=").append("").append("&");
                            }
                        } else {
                            formData.append("helpdesk_ticket[").append(field.getName()).append("]=").append(
                                    Uri.encode(field.getValue() != null ? field.getValue() : ""))
                                    .append("&");

                        }
                    } else {
                        // A value list, even an empty one, takes this branch and sends one [] pair
                        // per entry, so an empty list sends nothing for the field. Null entries
                        // become empty values.
                        if (field.getValues() != null) {
                            for (String value : field.getValues()) {
                                formData.append("helpdesk_ticket[custom_field][").append(field.getName()).append(
                                        "][]=")
                                        .append(Uri.encode(value != null ? value : ""))
                                        .append("&");
                            }
                        } else {
                            formData.append("helpdesk_ticket[custom_field][").append(field.getName()).append("]=")
                                    .append(Uri.encode(field.getValue() != null ? field.getValue() : ""))
                                    .append("&");
                        }

                    }
                }

            }
        }

        formData.append("format=json");

        return formData.toString();
    }

    /**
     * Concatenates one ids[] fragment per id in list order; an empty list gives an empty builder.
     */
    @NonNull
    private static StringBuilder getIdsParamString(@NonNull List<String> ticketIds) {
        StringBuilder ticketIdParamBuilder = new StringBuilder();
        for (String ticketId : ticketIds) {
            ticketIdParamBuilder.append(String.format(TicketDataConstants.TICKET_ID_ARRAY_PARAM, ticketId));
        }
        return ticketIdParamBuilder;
    }

    @NonNull
    public static String updateDueByDateUrl(@NonNull String domain, @NonNull String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.TICKET_DUE_BY_PATH, ticketId);
    }

    /**
     * Builds the due-by form body from a single date-time, read in its own zone. The hour is the
     * 24-hour value and the AM/PM flag is derived from it, so 14:05 gives due_by_hour=14,
     * due_by_minute=5, due_by_am_pm=PM. Minutes are not zero-padded. The formatted date and
     * dueDateOptions are appended as given.
     */
    @NonNull
    public static String updateDueByDateBody(@NonNull String dueDateOptions, @NonNull ZonedDateTime zonedDateTime) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TicketDataConstants.PARAM_DUE_BY_HOUR).append("=");
        stringBuilder.append(zonedDateTime.getHour()).append("&");

        stringBuilder.append(TicketDataConstants.PARAM_DUE_BY_MINUTE).append("=");
        stringBuilder.append(zonedDateTime.getMinute()).append("&");

        stringBuilder.append(TicketDataConstants.PARAM_DUE_BY_AMPM).append("=");
        // Hours 0 to 11 give AM and 12 to 23 give PM, so midnight is AM and noon is PM.
        stringBuilder.append(zonedDateTime.getHour() < 12 ? "AM" : "PM").append("&");

        stringBuilder.append(TicketDataConstants.PARAM_DUE_BY_DATE_TIME).append("=");
        stringBuilder.append(getFormattedDate(zonedDateTime)).append("&");

        stringBuilder.append(TicketDataConstants.PARAM_DUE_DATE_OPTIONS).append("=").append(dueDateOptions);

        return stringBuilder.toString();
    }

    @NonNull
    private static String getFormattedDate(@NonNull ZonedDateTime zonedDateTime) {
        // The pattern gives short day and month names, then 24-hour time, then the localized
        // offset such as GMT+05:30. The names follow the default locale, since no locale is
        // passed.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss ZZZZ");
        return zonedDateTime.format(formatter);
    }

    @NonNull
    public static String getPublicTicketDetailUrl(@NonNull String domain, @NonNull String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.PUBLIC_TICKET_DETAIL_PATH, ticketId);
    }

    @NonNull
    public static String getTicketBusinessRulesUrl(@NonNull String domain, @NonNull FormAudience formAudience, @NonNull FormMode formMode, String workSpaceID) {
        // Any audience other than REQUESTER maps to agent, and any mode other than EDIT_FORM maps
        // to new_form.
        String userType = formAudience == FormAudience.REQUESTER ? "requester" : "agent";
        String formType = formMode == FormMode.EDIT_FORM ? "edit_form" : "new_form";
        // A non-empty workspace id selects the workspace path, which puts the id before user type
        // and form type.
        if(StringUtils.isNotEmpty(workSpaceID)){
            return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_BUSINESS_RULES_WITH_WORKSPACE,workSpaceID, userType, formType);
        }else {
            return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_BUSINESS_RULES, userType, formType);
        }

    }

    @NonNull
    public static String getTicketSummaryUrl(@NonNull String domain) {
        return "https://" + domain + TicketDataConstants.TICKET_SUMMARY_PATH;
    }

    /**
     * The search string is encoded before insertion. isArchived only switches the search class
     * between ticket and archived_tickets, and the page number goes in as text.
     */
    @NonNull
    public static String getSearchTicketsForAgentsUrl(@NonNull String domain, @NonNull String searchString, boolean isArchived, @NonNull int nextPageNumber) {

        if (isArchived) {
            return "https://" + domain + String.format(TicketDataConstants.SEARCH_TICKETS_FOR_AGENTS, Uri.encode(searchString), TicketDataConstants.PARAM_SEARCH_CLASS_ARCHIVED_TICKET, String.valueOf(nextPageNumber));
        } else {
            return "https://" + domain + String.format(TicketDataConstants.SEARCH_TICKETS_FOR_AGENTS, Uri.encode(searchString), TicketDataConstants.PARAM_SEARCH_CLASS_TICKET, String.valueOf(nextPageNumber));
        }
    }

    /**
     * The agent and requester note URLs differ only in path prefix; both take the ticket id, then
     * before_id.
     */
    @NonNull
    public static String getTicketNotesUrlForAgent(@NonNull String domain, @NonNull String ticketId, @NonNull String beforeId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_NOTES_PATH_FOR_AGENT, ticketId, beforeId);
    }

    @NonNull
    public static String getTicketNotesUrlForRequester(@NonNull String domain, @NonNull String ticketId, @NonNull String beforeId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_NOTES_PATH_FOR_REQUESTER, ticketId, beforeId);
    }

    @NonNull
    public static String getDeleteNoteUrl(@NonNull String domain, @NonNull String ticketId, @NonNull String noteId) {
        return "https://" + domain + String.format(TicketDataConstants.DELETE_NOTE_PATH, ticketId, noteId);
    }

    @NonNull
    public static String getCannedResponsesPath(@NonNull String domain, @NonNull String folderId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_CANNED_RESPONSES_PATH, folderId);
    }

    @NonNull
    public static String getCannedResponseContentPath(@NonNull String domain, @NonNull String folderId, @NonNull String cannedResponseId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_CANNED_RESPONSE_CONTENT_PATH, folderId, cannedResponseId);
    }

    @NonNull
    public static String getUnWatchTicketUrl(@NonNull String domain, @NonNull String ticketId, @NonNull String userId) {
        return "https://" + domain + String.format(TicketDataConstants.UNWATCH_TICKET_PATH, ticketId, userId);
    }

    @NonNull
    public static String getWatchersUrl(@NonNull String domain, @NonNull String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_WATCHERS, ticketId);
    }

    /**
     * With a non-empty workspace id, filterKey is ignored and the workspace path is used instead.
     */
    @NonNull
    public static String getTicketFilterViewItemsUrl(@NonNull String domain, @NonNull String filterKey, @Nullable String workspaceID) {
        if(StringUtils.isNotEmpty(workspaceID)){
            return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_FILTER_VIEW_ITEMS_FOR_GIVEN_WORKSPACE_PATH, workspaceID);
        }else{
            return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_FILTER_VIEW_ITEMS_PATH, filterKey);
        }
    }

    @NonNull
    public static String getTicketCreateFormByApplyingGivenTemplateUrl(@NonNull String domain, @NonNull String templateId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_TICKET_CREATE_FORM_BY_APPLYING_GIVEN_TEMPLATE_PATH, templateId);
    }

    /**
     * The type argument fills the list_incidents query parameter as given.
     */
    @NonNull
    public static String getTicketsForAssociatingItToChangeUrl(@NonNull String domain, @NonNull String changeId, @NonNull String type) {
        return "https://" + domain + String.format(TicketDataConstants.GET_TICKETS_FOR_ASSOCIATING_IT_TO_CHANGE_PATH, changeId, type);
    }

    /**
     * The archived and current associated-ticket URLs differ only by the archived=true query flag.
     */
    @NonNull
    public static String getArchivedAssociatedTicketsForChangeUrl(@NonNull String domain, @NonNull String changeId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_ARCHIVED_ASSOCIATED_TICKETS_FOR_CHANGE_PATH, changeId);
    }

    @NonNull
    public static String getAssociatedTicketsForChangeUrl(@NonNull String domain, @NonNull String changeId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_ASSOCIATED_TICKETS_FOR_CHANGE_PATH, changeId);
    }

    /**
     * Only the search string is run through Uri.encode here. The change id and the two other
     * values go into the |-separated filter_string as given.
     */
    @NonNull
    public static String getSearchTicketsForAssociatingItToChangeUrl(@NonNull String domain, @NonNull String changeId, @NonNull String encodedSearchString, @NonNull String associatedTickets, @NonNull String archivedAssociatedTickets) {
        return "https://" + domain + String.format(TicketDataConstants.SEARCH_TICKETS_FOR_ASSOCIATING_IT_TO_CHANGE_PATH, Uri.encode(encodedSearchString), changeId, associatedTickets, archivedAssociatedTickets);
    }

    @NonNull
    public static String getAssociateTicketsToChangeUrl(@NonNull String domain, @NonNull String changeId) {
        return "https://" + domain + String.format(TicketDataConstants.ASSOCIATE_TICKETS_TO_CHANGE_PATH, changeId);
    }

    /**
     * Builds JSON such as {"itil_item":["7","9"],"type":...}, keeping the ids as strings in list
     * order. An exception is logged and the object built so far is returned.
     */
    @NonNull
    public static String getAssociateTicketsToChangeParam(@NonNull List<String> ticketIds, @NonNull String details) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String ticketId : ticketIds) {
                jsonArray.put(ticketId);
            }
            jsonObject.put("itil_item", jsonArray);
            jsonObject.put("type", details);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return jsonObject.toString();
    }


    /**
     * Each on-call URL is keyed by ticket id, and the detail URL adds the user id as a query
     * value.
     */
    public static String getOcsNotificationsUrl(String domain, String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_OCS_NOTIFICATIONS_PATH, ticketId);
    }

    public static String getOcsGroupsUrl(String domain, String ticketId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_OCS_GROUPS_PATH, ticketId);
    }

    public static String getOcsDetailUrl(String domain, String ticketId,String userId) {
        return "https://" + domain + String.format(TicketDataConstants.GET_OCS_DETAIL, ticketId,userId);
    }

    /**
     * Appends the path as given, so it must begin with a slash; it may carry its own query.
     */
    public static String getOcsActionUrl(String domain,String path){
        return "https://"+domain+path;
    }

    /**
     * Produces {"action_key":...}. org.json drops a key that is put with a null value, so a null
     * action key gives {}.
     */
    public static String getOcsActionBody(String actionKey){
        JSONObject json = new JSONObject();
        try {
            json.put("action_key",actionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    @NonNull
    public static String getDisAssociateTicketFromChangeUrl(@NonNull String domain, @NonNull String changeId) {
        return "https://" + domain + String.format(TicketDataConstants.DISASSOCIATE_TICKET_FROM_CHANGE_PATH, changeId);
    }

    /**
     * Builds {"module_id":ticketId,"type":type}. Errors are logged and the partial object is
     * returned.
     */
    @NonNull
    public static String getDisAssociateTicketFromChangeParam(@NonNull String ticketId, @NonNull String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("module_id", ticketId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return jsonObject.toString();
    }

}
