package com.talnero.helpdesk.data.servicecatalog.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import app.action.model.FieldActionProvider;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogItemDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;

import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import app.logging.Logger2;

public class ServiceCatalogDataUtil {
    private static final String TAG = ServiceCatalogDataUtil.class.getCanonicalName();

    /**
     * Returns the entity even when building fails: any exception inside the outer try is logged,
     * and the parts added before it stay in the entity, so the caller gets a partly filled body
     * rather than an error.
     */
    @NonNull
    public static MultipartEntity formEntityForRequestItem(@NonNull Context context,
                                                           @NonNull ServiceCatalogRequestItemDomainModel requestItem,
                                                           @Nullable List<Attachment> attachments) {
        // UTF-8 is passed here and to every StringBody so field values and names are encoded as
        // UTF-8.
        MultipartEntity builder = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,
                null, Charset.forName("UTF-8"));
        try {
            builder.addPart("format", new StringBody("json", "application/json", Charset.forName("UTF-8")));
            String requesterEmail = requestItem.getRequesterEmail();
            builder.addPart("[email]", new StringBody(requesterEmail, "application/json", Charset.forName("UTF-8")));
            // A missing requested-for email is sent as an empty part rather than left out, so the
            // key is always present.
            String requestedFor = (requestItem.getRequestForEmail() != null) ? requestItem.getRequestForEmail() : "";
            builder.addPart("[requested_for]", new StringBody(requestedFor, "application/json", Charset.forName("UTF-8")));

            // Each catalog item is keyed by its display id, e.g. display id 12 gives
            // [requested_item_values][12][item_id]; two items with the same display id write
            // repeated parts under the same keys.
            if (requestItem.getItems() != null) {
                for (ServiceCatalogItemDomainModel item : requestItem.getItems()) {
                    String displayId = item.getDisplayId();
                    builder.addPart("[requested_item_values][" + displayId + "][item_id]", new StringBody(item.getId(), "application/json", Charset.forName("UTF-8")));
                    // Quantity is sent only when set, while selected is sent as true for every
                    // listed item.
                    if (item.getQuantity() != null) {
                        builder.addPart("[requested_item_values][" + displayId + "][quantity]", new StringBody(item.getQuantity(), "application/json", Charset.forName("UTF-8")));
                    }
                    builder.addPart("[requested_item_values][" + displayId + "][selected]", new StringBody("true", "application/json", Charset.forName("UTF-8")));
                    if (item.getFields() != null) {
                        for (FormFieldDomainModel field : item.getFields()) {
                            // cc_emails is not kept per item: its comma list goes to one top-level
                            // repeated key, e.g. "a , b" splits on commas and their surrounding
                            // spaces into two [cc_emails][] parts. A null value adds no part.
                            if ("cc_emails".equals(field.getName())) {
                                if (field.getValue() != null) {
                                    String values[] = field.getValue().split("\\s*,\\s*");
                                    for (String value: values) {
                                        // trim removes spaces before the first and after the last
                                        // address, which the split pattern leaves in place.
                                        builder.addPart("[cc_emails][]", new StringBody(value.trim(),
                                                "application/json", Charset.forName("UTF-8")));
                                    }
                                }
                            } else if (field.getValues() != null) {
                                // Multi-value fields repeat the key with a trailing [] once per
                                // value, e.g. values [x, y] for field f give two parts named
                                // ...[requested_item_value_attributes][f][]; an empty list adds
                                // none.
                                String fieldPrefix = "[requested_item_values][" + displayId + "]"
                                        + "[requested_item_value_attributes]";
                                for (String fieldValue : field.getValues()) {
                                    builder.addPart(fieldPrefix + "[" + field.getName() + "][]",
                                            new StringBody(fieldValue, "application/json",
                                                    Charset.forName("UTF-8")));
                                }
                            } else {
                                // Single-value fields always send a part, with a null value sent
                                // as an empty string.
                                String value = field.getValue() != null ? field.getValue() : "";
                                builder.addPart("[requested_item_values][" + displayId + "]"
                                                + "[requested_item_value_attributes][" + field.getName() + "]",
                                        new StringBody(value, "application/json", Charset.forName("UTF-8")));
                            }
                        }
                    }
                }
            }
            if (attachments != null && attachments.size() > 0) {
                for (Attachment attachment : attachments) {
                    // Null entries and attachments that are not device attachments are passed over
                    // without a part.
                    if (attachment != null && attachment instanceof UserDeviceAttachment) {
                        UserDeviceAttachment userDeviceAttachment = (UserDeviceAttachment) attachment;
                        InputStream inputStream = null;
                        // If opening the stream for the attachment's URI throws, the error is
                        // logged and only this attachment is skipped; the loop continues with the
                        // rest.
                        try {
                            inputStream = context.getContentResolver().openInputStream(userDeviceAttachment.getUri());
                        } catch (Exception e) {
                            Logger2.error(TAG, e);
                        }

                        if (inputStream != null) {
                            // The stream is handed over unread and is not closed here; its bytes
                            // are read when the entity is written.
                            builder.addPart("request_item[attachments][][resource]",
                                    new InputStreamBody(inputStream, userDeviceAttachment.getName()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
        return builder;
    }

    @NonNull
    public static String getRequestItemUrlForAgent(String userDomain, String requestItemId) {
        String path = String.format(ServiceCatalogDataConstants.SERVICE_CATALOG_REQUEST_ITEM_PATH_FOR_AGENT,
                requestItemId);
        return "https://" + userDomain + path;
    }

    /**
     * The search term is URI-encoded so spaces and reserved characters such as & cannot split the
     * query, e.g. "mac book" on page 2 gives search_term=mac%20book&page=2&format=json.
     */
    public static String getSearchItemsUrlForAgent(String domain,
                                                   @NonNull String searchTerm, int page) {

        String searchQuery = Uri.encode(searchTerm);
        String pageStr = String.valueOf(page);
        String path = String.format(ServiceCatalogDataConstants.SEARCH_ITEMS_PATH_FOR_AGENT,
                searchQuery, pageStr);
        return "https://" + domain + path;
    }

    public static String getServiceCatalogBusinessRulesUrl(String domain,String itemIds, @NonNull FieldActionProvider.FormAudience formAudience) {
        // Any audience other than REQUESTER is sent as user_type=agent; itemIds is inserted as
        // passed.
        String userType = "agent";
        if (formAudience == FieldActionProvider.FormAudience.REQUESTER) {
            userType = "requester";
        }
        String path = String.format(ServiceCatalogDataConstants.GET_SERVICE_CATALOG_BUSINESS_RULES ,itemIds,userType);
        return "https://" + domain + path;
    }

    public static String getRequestedForUserDetailsUrl(String domain,String userEmail,List<String> businessRuleIds , String evaluateOn) {
        // Only the email is URI-encoded; rule ids are joined with commas, e.g. [3, 7] gives
        // br_ids=3,7, and evaluateOn is inserted as passed. An empty id list gives an empty br_ids
        // value.
        String path = String.format(ServiceCatalogDataConstants.GET_EVALUATE_BR_CONDITION_FOR_USER,
            Uri.encode(userEmail), String.join(",", businessRuleIds), evaluateOn);
        return "https://" + domain + path;
    }

}
