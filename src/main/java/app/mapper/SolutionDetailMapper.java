/*
 * Maps a Solution into a SolutionItemViewModel and shapes the result by whether the user is an
 * agent. The constructor reads the user and the 24-hour flag from UserInteractor once, so every
 * later conversion uses that snapshot. convert casts its argument and calls toSingle, which runs
 * toDetailUiModel when the Single is subscribed. toDetailUiModel calls the line formatters and the
 * status and article-type lookups, which read string resources through the stored Context and
 * format dates with FormatDateUseCaseJava.
 */
package app.mapper;

import io.reactivex.Single;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;
import talnero.libraries.user.data.model.user.User;

import java.time.ZonedDateTime;

import app.presenter.Converter;

import app.solutions.viewmodel.SolutionItemViewModel;

import app.formfield.FormFieldMapper;

import org.apache.commons.lang.StringUtils;

public class SolutionDetailMapper implements Converter {

    private Context context;
    private User user;
    private boolean is24HourFormat;
    private FormatDateUseCaseJava formatter;

    public SolutionDetailMapper(
            Context context,
            UserInteractor userInteractor,
            FormatDateUseCaseJava formatter
    ) {
        this.context = context;
        this.user = userInteractor.getUser();
        this.is24HourFormat = userInteractor.isUser24HrFormat();
        this.formatter = formatter;
    }

    private SolutionItemViewModel toDetailUiModel(Solution solution) {
        SolutionItemViewModel viewModel = new SolutionItemViewModel();
        viewModel.setId(solution.getId());
        viewModel.setTitle(solution.getTitle());
        viewModel.setDescriptionHtml(solution.getDescription());
        viewModel.setUrl(solution.getUrl());
        // Agents get a line naming who created or last changed the solution and when. Other users
        // get only the modification date.
        viewModel.setUserDateInfo(user.isAgent() ?
                formatUserLine(
                        solution.getCreatedAt(),
                        solution.getModifiedAt(),
                        solution.getUser(),
                        solution.getLastModifiedUser()):
                formatDateLine(solution.getModifiedAt()));
        viewModel.setStatus(solution.getStatus());

        // Agents see a status whose label, text color and background are each chosen from the
        // solution status. Switching on a null status throws NullPointerException.
        if (user.isAgent()) {
            viewModel.setShowStatus(true);
            viewModel.setStatusStr(getStatusLabel(solution.getStatus()));
            viewModel.setStatusTextColor(getStatusColor(solution.getStatus()));
            viewModel.setStatusBackground(getStatusIcon(solution.getStatus()));
        }
        else {
            viewModel.setShowStatus(false);
            // For non-agents the external URL replaces the internal one only when it is non-null
            // and passes StringUtils.isNotBlank; otherwise the URL set above stays.
            if(solution.getExternalUrl() != null && StringUtils.isNotBlank(solution.getExternalUrl())) {
                viewModel.setUrl(solution.getExternalUrl());
            }
        }

        // The article-type label is filled only for agents. For other users the flag hides it and
        // the label stays unset.
        if (user.isAgent()) {
            viewModel.setShowArticleType(true);
            viewModel.setArticleTypeStr(getArtTypeLabel(solution.getArtType()));
        }
        else {
            viewModel.setShowArticleType(false);
        }

        viewModel.setAttachments(FormFieldMapper.toCannedResponseAttachmentModels(solution.getAttachments()));
        viewModel.setCloudAttachments(FormFieldMapper.toCloudAttachmentModels(solution.getCloudFiles()));
        return viewModel;
    }

    private SpannableString formatUserLine(
            ZonedDateTime createdAt,
            ZonedDateTime modifiedAt,
            com.talnero.helpdesk.domain.solutions.model.User createdUser,
            com.talnero.helpdesk.domain.solutions.model.User updatedUser) {

        String action;
        String userName;
        String timestamp;

        // A null updatedUser means the line reports creation: the created action text, the creator
        // name and createdAt. Otherwise it reports the last update with modifiedAt. Any missing
        // name or date becomes an empty string.
        if (updatedUser == null) {
            action = context.getString(2131886766);
            userName = createdUser != null ? createdUser.getName() : "";
            timestamp = createdAt != null
                    ? formatter.formatDate(new FSDate.FSZonedDateTime(createdAt), FSFormat.EEE_dd_MMM_yyyy_h_mm_a)
                    : "";
        } else {
            action = context.getString(2131886783);
            userName = updatedUser != null ? updatedUser.getName() : "";
            timestamp = modifiedAt != null
                    ? formatter.formatDate(new FSDate.FSZonedDateTime(modifiedAt), FSFormat.EEE_dd_MMM_yyyy_h_mm_a)
                    : "";
        }

        // The resource is formatted with three arguments in this order: action, name, timestamp.
        String fullText = context.getString(2131887307, action, userName, timestamp);
        SpannableString ss = new SpannableString(fullText);

        // Only the first occurrence of the name in the full text is colored. For example, a
        // three-letter name first found at index 10 gives a span over indexes 10 to 13, end
        // exclusive.
        int start = ss.toString().indexOf(userName);
        int end = start + userName.length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(2131099781)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Builds the line non-agents see: only the modification time, in the same format as
     * formatUserLine, with no colored span. A null date yields an empty timestamp argument.
     */
    private SpannableString formatDateLine(ZonedDateTime modifiedAt) {
        String timestamp = modifiedAt != null
                ? formatter.formatDate(new FSDate.FSZonedDateTime(modifiedAt), FSFormat.EEE_dd_MMM_yyyy_h_mm_a)
                : "";
        String fullText = context.getString(2131886786, timestamp);
        return new SpannableString(fullText);
    }

    /**
     * PERMANENT and any type other than WORK_AROUND share one label. The label is upper-cased with
     * the default locale.
     */
    private String getArtTypeLabel(Solution.ArticleType type) {
        switch (type) {
            case PERMANENT: return context.getString(2131887308).toUpperCase();
            case WORK_AROUND: return context.getString(2131887309).toUpperCase();
            default: return context.getString(2131887308).toUpperCase();
        }
    }

    /**
     * DRAFT picks one fixed value and every other status the second. getStatusColor uses the same
     * split.
     */
    private  int getStatusIcon(Solution.Status status) {
        int icon;
        switch (status) {
            case DRAFT: icon= 2131231527; break;
            default : icon= 2131231526;
        }
        return icon;
    }

    /**
     * DRAFT has its own label. PUBLISHED and every other status fall to the same label.
     */
    private String getStatusLabel(Solution.Status status) {
        switch (status) {
            case DRAFT: return context.getString(2131887317).toUpperCase();
            case PUBLISHED: return context.getString(2131887319).toUpperCase();
            default: return context.getString(2131887319).toUpperCase();
        }
    }

    private  int getStatusColor(Solution.Status status) {
        int color;
        switch (status) {
            case DRAFT: color= 2130968976; break;
            default : color= 2130968971;
        }
        return color;
    }


    @Override
    public Single convert(Object o) {
        return toSingle((Solution) o);
    }

    private SolutionItemViewModel mapSolution(Solution solution) {
        return this.toDetailUiModel(solution);
    }

    /**
     * Each subscription reruns the mapping. An exception thrown while mapping reaches the
     * subscriber as an error instead of being thrown here.
     */
    public Single toSingle(Solution solution) {
        return  Single.fromCallable(() -> mapSolution(solution));
    }
}
