package com.talnero.helpdesk.data.formtemplate.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.common.util.DataUtil;

import java.util.List;

public class FormTemplateDataUtil {
    @NonNull
    public static String getAccessibleTicketFormTemplatesUrl(@NonNull String domain, @Nullable List<String> recentTemplateIdList) {
        final StringBuilder builder = new StringBuilder("https://");
        builder.append(domain);
        builder.append(FormTemplateDataConstants.GET_ACCESSIBLE_TICKET_FORM_TEMPLATES_PATH);

        // A null list leaves the parameter out entirely; a non-null empty list still appends it,
        // holding whatever the join returns for no items.
        if (recentTemplateIdList != null) {
            final String recentArrayParam = String.format(
                    FormTemplateDataConstants.RECENT_FORM_TEMPLATE_ID_ARRAY_PARAM,
                    DataUtil.convertStringListToStringSeparatedByComma(recentTemplateIdList)
            );
            // '&' rather than '?' because the path constant already carries ?format=json.
            builder.append("&").append(recentArrayParam);
        }

        return builder.toString();
    }

    @NonNull
    public static String getAccessibleChangeFormTemplatesUrl(@NonNull String domain, @Nullable List<String> recentTemplateIdList) {
        final StringBuilder builder = new StringBuilder("https://");
        builder.append(domain);
        builder.append(FormTemplateDataConstants.GET_ACCESSIBLE_CHANGE_FORM_TEMPLATES_PATH);

        // Same rule as the ticket builder: only a null list skips the recent_ids parameter.
        if (recentTemplateIdList != null) {
            final String recentArrayParam = String.format(
                    FormTemplateDataConstants.RECENT_FORM_TEMPLATE_ID_ARRAY_PARAM,
                    DataUtil.convertStringListToStringSeparatedByComma(recentTemplateIdList)
            );
            builder.append("&").append(recentArrayParam);
        }

        return builder.toString();
    }

    @NonNull
    public static String getSearchTicketFormTemplatesUrl(@NonNull String domain, @NonNull String searchString) {
        // Uri.encode escapes spaces and reserved characters, so "vpn access" is sent as
        // vpn%20access and an '&' in the text cannot start a new query parameter.
        return "https://" + domain + String.format(
                FormTemplateDataConstants.SEARCH_TICKET_FORM_TEMPLATES_PATH,
                Uri.encode(searchString)
        );
    }

    @NonNull
    public static String getSearchChangeFormTemplatesUrl(@NonNull String domain, @NonNull String searchString) {
        // Same encoding as the ticket search; only the path constant differs.
        return "https://" + domain + String.format(
                FormTemplateDataConstants.SEARCH_CHANGE_FORM_TEMPLATES_PATH,
                Uri.encode(searchString)
        );
    }
}
