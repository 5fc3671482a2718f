/*
 * Converts form field view models into FormFieldDomainModel values and offers helpers that form
 * screens call. These build agent and group options from relation maps, map priority and status
 * ids to resources, wrap attachment responses, resolve file names from file or content URIs, find
 * finished downloads, format recipients and times, check email syntax and correct a due date.
 * Every method is static, and the log tag is the only shared state. groupAgentIdsByGroupId builds
 * the group-to-agents map that buildAgentOptions filters by, and findCompletedDownloadId uses
 * getFileName to compare each download's name.
 */
package app.formfield;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.NestedFieldLevel;
import app.form.NestedFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.args.UserItem;
import account.Option;
import ticket.attachment.Attachment2;
import ticket.attachment.CloudAttachmentItemViewModel;
import datetime.DateFormats;
import datetime.DateTimeParser;
import app.logging.Logger2;
import org.apache.commons.lang.StringUtils;
import format.FileSizeFormatter;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.model.AttachmentResponse;
import com.talnero.helpdesk.domain.common.model.CloudFileAttachment;

import talnero.libraries.common.business.data.model.Agent;
import talnero.libraries.common.business.data.model.Group;
import talnero.libraries.common.business.data.model.form.AgentGroup;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.model.WorkplaceRelationModel;

import java.io.File;
import java.io.InputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FormFieldMapper {

    /**
     * Casts without checking the type, so any other view model throws ClassCastException. The
     * value list holds the id of each option from getMultiAutoCompleteValues and stays empty when
     * getValues() is null; this is the only mapper here that sends a list rather than a single
     * string.
     */
    public static FormFieldDomainModel toListFormField(FormFieldViewModel formFieldViewModel) {
        FormSelectableListFieldViewModel ff = (FormSelectableListFieldViewModel) formFieldViewModel;

        List<String> values = new ArrayList<>();
        if (ff.getValues() != null) {
            for (Option option : ff.getMultiAutoCompleteValues()) {
                values.add(option.getId());
            }
        }
        return new FormFieldDomainModel(formFieldViewModel.getName(), ff.isDefault(), values);
    }

    /**
     * Returns null for any view model that is not a MultiSelectFieldViewModel. Selected users are
     * sent as their emails joined by commas without spaces, so users with emails E1 and E2 give
     * "E1,E2"; a null or empty list sends a null value.
     */
    public static FormFieldDomainModel toMultiSelectFormField(FormFieldViewModel formFieldViewModel) {
        FormFieldDomainModel formField = null;
        if (formFieldViewModel instanceof MultiSelectFieldViewModel) {
            MultiSelectFieldViewModel ff = (MultiSelectFieldViewModel) formFieldViewModel;
            List<UserItem> values = ff.getValues();
            String valuesInString = null;
            if (values != null && values.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < values.size(); i++) {
                    UserItem item = values.get(i);
                    if (item != null) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(item.getEmail());
                    }
                }
                valuesInString = sb.toString();
            }

            formField = new FormFieldDomainModel(ff.getName(), valuesInString, ff.isDefault());
        }
        return formField;
    }

    /**
     * Only the first option's id is sent, and any later options are ignored; a null or empty list
     * sends a null value.
     */
    public static FormFieldDomainModel toSingleSelectFormField(MultiAutoCompleteTextFieldViewModel ff) {
        String value = null;
        List<Option> values = ff.getValues();
        if (values != null && values.size() >= 1) {
            value = values.get(0).getId();
        }
        return new FormFieldDomainModel(ff.getName(), value, ff.isDefault());
    }

    /**
     * Flattens a nested field into one domain model per level, each with that level's own name and
     * value plus the parent's isDefault flag. Only the first three levels are read and null levels
     * are skipped, so levels [A, null, C] yield two models. Returns null when the field is not
     * nested or has no level list, and an empty list when that list is empty.
     */
    public static List<FormFieldDomainModel> toContactFormFields(FormFieldViewModel formField) {
        if (formField instanceof NestedFieldViewModel) {
            NestedFieldViewModel ff = (NestedFieldViewModel) formField;

            List<NestedFieldLevel> levels = ff.getNestedFieldLevels();
            if (levels != null) {
                List<FormFieldDomainModel> result = new ArrayList<>();

                if (levels.size() >= 1) {
                    if (levels.get(0) != null) {
                        String name = levels.get(0).getName();
                        String value = levels.get(0).getValue();
                        result.add(new FormFieldDomainModel(name, value, ff.isDefault()));
                    }
                }

                if (levels.size() >= 2) {
                    if (levels.get(1) != null) {
                        String name = levels.get(1).getName();
                        String value = levels.get(1).getValue();
                        result.add(new FormFieldDomainModel(name, value, ff.isDefault()));
                    }
                }

                if (levels.size() >= 3) {
                    if (levels.get(2) != null) {
                        String name = levels.get(2).getName();
                        String value = levels.get(2).getValue();
                        result.add(new FormFieldDomainModel(name, value, ff.isDefault()));
                    }
                }


                return result;
            }
        }
        return null;
    }

    /**
     * Same rule as toSingleSelectFormField for the set-based view model: the first option's id, or
     * null when nothing is chosen.
     */
    public static FormFieldDomainModel toChoiceFormField(MultiAutoCompleteSetFieldViewModel ff) {
        String value = null;
        List<Option> values = ff.getValues();
        if (values != null && values.size() >= 1) {
            value = values.get(0).getId();
        }
        return new FormFieldDomainModel(ff.getName(), value, ff.isDefault());
    }

    /**
     * Tag passed to Logger2 when a file-name lookup or suffix step fails.
     */
    private static final String LOG_TAG = "l3.i";




    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric workplaceId. Options
     * follow the workplace's agent order, are built from each agent's name and id, and skip ids
     * missing from the agents map; an unknown workplace gives an empty list.
     */
    public static List<Option> getWorkplaceAgentOptions(AgentsGroupsRelationModel model, String workplaceId) {
        WorkplaceRelationModel workplace = model.getWorkplaceMap().get(Long.parseLong(workplaceId));

        List<Option> options = new ArrayList<>();

        if (workplace != null) {
            for (Long id : workplace.getAgents()) {
                Agent agent = model.getAgentsMap().get(id);
                if (agent != null) {
                    options.add(new Option(agent.getName(), String.valueOf(agent.getId())));
                }
            }
        }

        return options;
    }

    public static List<Option> getWorkplaceGroupOptions(AgentsGroupsRelationModel model, String workplaceId) {
        List<Option> options = new ArrayList<>();

        // The id "1" skips the workplace lookup and lists every group in the groups map, in that
        // map's iteration order.
        if (StringUtils.equals("1", workplaceId)) {
            for (Group group : model.getGroupsMap().values()) {
                options.add(new Option(group.getName(), String.valueOf(group.getId())));
            }
        } else {
            // Any other id must be numeric; groups follow the workplace's order, and ids absent
            // from the groups map are skipped.
            WorkplaceRelationModel workplace = model.getWorkplaceMap().get(Long.parseLong(workplaceId));
            if (workplace != null) {
                for (Long id : workplace.getGroups()) {
                    Group group = model.getGroupsMap().get(id);
                    if (group != null) {
                        options.add(new Option(group.getName(), String.valueOf(group.getId())));
                    }
                }
            }
        }

        return options;
    }

    /**
     * Two-step conversion through FormPresentationUtil: the groups become options, then the
     * options become a String-keyed map.
     */
    public static Map<String, Option> toAgentGroupMap(List<Group> groups) {
        List<Option> options = FormPresentationUtil.toOptionList(groups);
        return FormPresentationUtil.toOptionMap(options);
    }

    /**
     * Inverts agent-to-groups entries into a group-to-agents map: agent 7 in groups a and b plus
     * agent 9 in group a give {a: [7, 9], b: [7]}. A null input returns null, not an empty map.
     * Null entries, agent ids, group lists and group ids are skipped, and a group listed twice for
     * one agent adds that agent twice.
     */
    public static Map<String, List<String>> groupAgentIdsByGroupId(List<AgentGroup> agentGroups) {
        Map<String, List<String>> agentIdsByGroupId = null;

        if (agentGroups != null) {
            agentIdsByGroupId = new HashMap<>();
            for (AgentGroup agentGroup : agentGroups) {
                if (agentGroup != null) {
                    String agentId = agentGroup.getAgentId();
                    List<String> groupIds = agentGroup.getGroupIds();

                    if (agentId != null && groupIds != null) {
                        for (String groupId : groupIds) {
                            if (groupId != null) {
                                List<String> agentIds = null;
                                // The existing list is reused so agents accumulate per group; the
                                // put stores a new list the first time a group id appears.
                                if (agentIdsByGroupId.get(groupId) != null) {
                                    agentIds = agentIdsByGroupId.get(groupId);
                                } else {
                                    agentIds = new ArrayList<>();
                                }
                                agentIds.add(agentId);
                                agentIdsByGroupId.put(groupId, agentIds);
                            }
                        }
                    }
                }
            }
        }

        return agentIdsByGroupId;
    }

    /**
     * groupIdsByAgentId is looked up by filterByGroupId, so it is keyed by group id, the shape
     * groupAgentIdsByGroupId returns. A null filter returns every agent in the map's iteration
     * order, while a filter with no entry, or a null map, leaves only the default option.
     */
    public static List<Option> buildAgentOptions(Map<String, Option> agentMap, Map<String, List<String>> groupIdsByAgentId,
                                                 String filterByGroupId) {
        List<Option> options = new ArrayList<>();
        if (filterByGroupId == null) {
            if (agentMap != null) {
                options.addAll(agentMap.values());
            }
        } else if (groupIdsByAgentId != null && groupIdsByAgentId.get(filterByGroupId) != null) {
            List<String> agentIds = groupIdsByAgentId.get(filterByGroupId);
            for (String agentId : agentIds) {
                Option option = null;
                if (agentMap != null) {
                    option = agentMap.get(agentId);
                }
                // Agent ids with no option in agentMap are dropped.
                if (option != null) {
                    options.add(option);
                }
            }
        }
        // The default option is always inserted first, even when no agent matched, so the result
        // is never empty.
        options.add(0, FormPresentationUtil.defaultOption());
        return options;
    }

    /**
     * Ids 1 to 4 each select a color; any other id falls back to the same gray as id 1.
     */
    public static int getPriorityColorRes(int priorityId) {
        int color = R.color.global_gray;
        switch (priorityId) {
            case 1: {
                color = R.color.global_gray;
                break;
            }
            case 2: {
                color = R.color.accent;
                break;
            }
            case 3: {
                color = R.color.generalWarningColor;
                break;
            }
            case 4: {
                color = R.color.pink;
                break;
            }
            default: {
                color = R.color.global_gray;
            }
        }
        return color;
    }

    /**
     * Ids 1 to 4 each select an icon; any other id gets the same icon as id 1.
     */
    public static int getPriorityIconRes(int priorityId) {
        int iconRes = R.drawable.ic_priority_color_none;
        switch (priorityId) {
            case 1: {
                iconRes = R.drawable.ic_priority_color_none;
                break;
            }
            case 2: {
                iconRes = R.drawable.ic_priority_color_medium;
                break;
            }
            case 3: {
                iconRes = R.drawable.ic_priority_color_high;
                break;
            }
            case 4: {
                iconRes = R.drawable.ic_priority_color_urgent;
                break;
            }
            default: {
                iconRes = R.drawable.ic_priority_color_none;
            }
        }
        return iconRes;
    }

    /**
     * Unknown status ids get the same dashed icon as id 2, which is also the starting value.
     */
    public static int getStatusIconRes(int statusId) {
        int iconRes = R.drawable.ic_status_dashed;
        switch (statusId) {
            case 1: {
                iconRes = R.drawable.ic_dot_open;
                break;
            }
            case 2: {
                iconRes = R.drawable.ic_status_dashed;
                break;
            }
            case 3: {
                iconRes = R.drawable.ic_dot_solved;
                break;
            }
            case 4: {
                iconRes = R.drawable.ic_status_closed;
                break;
            }
            default: {
                iconRes = R.drawable.ic_status_dashed;
            }
        }
        return iconRes;
    }

    /**
     * A null list returns null, not an empty list. Each response keeps its raw size next to the
     * FileSizeFormatter text and is tagged as a canned response attachment.
     */
    public static List<Attachment2> toCannedResponseAttachmentModels(List<AttachmentResponse> files) {
        List<Attachment2> attachments = null;
        if (files != null) {
            attachments = new ArrayList<>();

            for (AttachmentResponse file : files) {
                Attachment2 cannedResponseAttachment = new Attachment2(
                        file.getContentFileName(),
                        file.getContentFileSize(),
                        FileSizeFormatter.format(file.getContentFileSize()),
                        file.getId(),
                        Attachment2.AttachmentSource.HELPDESK_CANNED_RESPONSE_ATTACHMENT,
                        true,
                        null);

                attachments.add(cannedResponseAttachment);
            }
        }
        return attachments;
    }

    /**
     * A null list returns null. Null names and providers become empty strings, while the
     * attachment URL is passed through unchanged and may be null.
     */
    public static List<CloudAttachmentItemViewModel> toCloudAttachmentModels(List<CloudFileAttachment> files) {
        List<CloudAttachmentItemViewModel> attachments = null;
        if (files != null) {
            attachments = new ArrayList<>();

            for (CloudFileAttachment file : files) {
                String name = "";
                if (file.getName() != null) {
                    name = file.getName();
                }
                String attachmentUrl = file.getAttachmentUrl();
                String cloudProvider = "";
                if (file.getProvider() != null) {
                    cloudProvider = file.getProvider();
                }
                CloudAttachmentItemViewModel cloudAttachment = new CloudAttachmentItemViewModel(file.getId(), name, attachmentUrl, cloudProvider);

                attachments.add(cloudAttachment);
            }
        }
        return attachments;

    }

    /**
     * Treats the URI path as a local file path and returns the name only if that file exists. A
     * missing file gives null, and any exception is logged and also gives null.
     */
    private static String getFileNameFromPath(Uri uri) {
        String name = null;
        try {
            File f = new File(uri.getPath());
            if (f.exists()) {
                name = f.getName();
            }
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
        return name;
    }

    /**
     * Opening and closing a stream first makes an unreadable URI throw before the query, so the
     * exception is logged and null returned. The name comes from the first row's DISPLAY_NAME
     * column; a null or empty cursor, or a missing column, gives null.
     */
    private static String getDisplayNameFromContentUri(Context context, Uri uri) {
        String name = null;
        try {
            InputStream inputStream = context.getContentResolver()
                    .openInputStream(uri);
            inputStream.close();
            try (Cursor cursor = context.getContentResolver()
                    .query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        name = cursor.getString(nameIndex);
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
        return name;
    }

    /**
     * Dispatches on the scheme: "file" reads the name from disk and "content" asks the content
     * resolver. Any other scheme, or a null URI, returns null.
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = null;
        try {
            if ("file".equals(uri.getScheme())) {
                name = getFileNameFromPath(uri);
            } else if ("content".equals(uri.getScheme())) {
                name = getDisplayNameFromContentUri(context, uri);
            }
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
        return name;
    }

    /**
     * The result holds each recipient's email; null recipients and null emails are skipped, and a
     * null input returns null.
     */
    public static List<String> extractNames(List<UserItem> recipients) {
        List<String> attachments = null;
        if (recipients != null) {
            attachments = new ArrayList<>();

            for (UserItem recipient : recipients) {
                if (recipient != null && recipient.getEmail() != null) {
                    attachments.add(recipient.getEmail());
                }
            }
        }
        return attachments;
    }

    // For entries like "Name <address>" only the part between the angle brackets is kept.
    public static String joinDisplayNames(List<String> recipients) {
        // A null or empty list yields an empty string; ["Ann <id1>", "bob"] gives "id1, bob".
        StringBuilder formattedRecipients = new StringBuilder();
        if (recipients != null && recipients.size() > 0) {
            for (int i = 0; i < recipients.size(); i++) {
                String recipient = null;

                int index = recipients.get(i).indexOf("<");
                if (index != -1) {
                    // Keeps everything after the first "<" and drops the final character, expected
                    // to be the closing ">"; text before "<" is discarded.
                    recipient = recipients.get(i).substring(index + 1, recipients.get(i).length() - 1);
                } else {
                    recipient = recipients.get(i);
                }
                formattedRecipients.append(recipient);
                if (i < recipients.size() - 1) {
                    formattedRecipients.append(", ");
                }
            }
        }
        return formattedRecipients.toString();
    }

    /**
     * Measures against the current clock with a one-second minimum resolution and abbreviated
     * units and month names. The same input therefore gives different text as time passes.
     */
    public static String getRelativeTimeText(long timeMilli) {
        CharSequence relativeTimeText = DateUtils.getRelativeTimeSpanString(
                timeMilli,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE | DateUtils.FORMAT_ABBREV_MONTH);
        return relativeTimeText.toString();
    }

    /**
     * Returns -1 for a null or empty name, or when nothing matches. The query has no filter, so
     * every download the manager reports is scanned. Only successful rows with a local URI are
     * compared, and the first whose resolved name equals fileName wins.
     */
    public static long findCompletedDownloadId(Context context, String fileName) {
        long downloadId = -1;
        if (fileName == null || fileName.isEmpty()) {
            return downloadId;
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);

            int status = cursor.getInt(statusIndex);
            String localUri = cursor.getString(uriIndex);

            if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
                Uri documentUri = Uri.parse(localUri);
                // getFileName needs a file URI whose file still exists or a readable content URI,
                // so downloads that are deleted or unreadable never match.
                String documentFileName = FormFieldMapper.getFileName(context, documentUri);

                if (documentFileName != null && documentFileName.equals(fileName)) {
                    int columnIndexId = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
                    downloadId = cursor.getLong(columnIndexId);
                    break;
                }
            }
        }

        cursor.close();
        return downloadId;
    }

    /**
     * Inserts the suffix before the last dot: "report.pdf" with "v2" gives "report_v2.pdf",
     * "a.tar.gz" gives "a.tar_v2.gz" and "README" gives "README_v2". A null name or suffix returns
     * the name unchanged.
     */
    public static String appendSuffixToFileName(String fileName, String suffix) {
        if (fileName == null || suffix == null) {
            return fileName;
        }

        try {
            int dotIndex = fileName.lastIndexOf(".");
            if (dotIndex != -1) {
                String nameWithoutExtension = fileName.substring(0, dotIndex);
                String extension = fileName.substring(dotIndex + 1);
                fileName = nameWithoutExtension + "_" + suffix + "." + extension;
            } else {
                fileName = fileName + "_" + suffix;
            }
        } catch (Exception ex) {
            Logger2.error(LOG_TAG, ex);
        }
        return fileName;
    }

    public static boolean isValidEmail(String inputText) {
        boolean isValidMail = false;
        if (!TextUtils.isEmpty(inputText)) {
            String EMAIL_PATTERN = "(\\b" + "[-a-zA-Z0-9.'\\-_~!$&()*+;=:%+/?^]+" + "@" + "[a-zA-Z0-9.-]+" + "\\." + "[a-zA-Z]{2,15}" + "\\b)";

            Pattern pattern = Pattern.compile(EMAIL_PATTERN);
            Matcher matcher = pattern.matcher(inputText);
            isValidMail = matcher.matches();
        }
        return isValidMail;
    }

    // When the due date is not after the start date, it is moved to 15 minutes after the start date.
    public static void validateDueDate(FormFieldViewModel startDate, FormFieldViewModel dueDate, ValidationCallback callback) {
        // Stays true when either field, either value or either parsed time is null, so missing
        // dates are never flagged.
        Boolean isValidDate = true;
        if (startDate != null && dueDate != null) {
            ZonedDateTime startDateImpl = null;
            ZonedDateTime dueDateImpl = null;
            if (startDate.getValue() != null) {
                startDateImpl = DateTimeParser.parse(startDate.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);
            }

            if (dueDate.getValue() != null) {
                dueDateImpl = DateTimeParser.parse(dueDate.getValue(), DateFormats.ISO_DATE_TIME_FORMAT);
            }

            if (startDateImpl != null && dueDateImpl != null) {
                // An equal due date also counts as invalid, so the due date must fall strictly
                // after the start.
                if (dueDateImpl.isBefore(startDateImpl) || dueDateImpl.isEqual(startDateImpl)) {
                    ZonedDateTime newDueDate = ((ZonedDateTime) startDateImpl).plusMinutes(15);
                    // The corrected value is written back into the dueDate view model with
                    // ISO_DATE_TIME, which includes the offset and, for region zones, the
                    // bracketed zone id.
                    dueDate.setValue(newDueDate.format(DateTimeFormatter.ISO_DATE_TIME));
                    isValidDate = false;
                }
            }
        }
        // The callback runs on every path and receives the same dueDate object, possibly changed
        // above, or null when no due field was given.
        callback.onDateValidated(isValidDate, dueDate);
    }
}
