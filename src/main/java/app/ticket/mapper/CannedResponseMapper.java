/*
 * Groups a flat list of canned responses into folders for display, inside a deferred Single. Each
 * response that has a folder becomes a view model placed in that folder, and folders keep their
 * first-seen order. Responses whose ids appear in the recently used id list are also gathered into
 * an extra folder. That list is fetched from the ticket interactor at construction, and the extra
 * folder is put first and sorted by the list's order.
 */
package app.ticket.mapper;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.model.CannedResponse;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import io.reactivex.Single;
import app.presenter.Converter;
import ticket.content.TicketUtils;
import ticket.viewmodel.CannedResponseViewModel;
import ticket.viewmodel.CannedResponseFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CannedResponseMapper implements Converter {

    private Context context;
    private FormatDateUseCaseJava dateFormatter;
    /**
     * Read once in the constructor, not on each mapping call. It may be null, and then no recently
     * used folder is built.
     */
    private List<String> recentlyUsed;

    public CannedResponseMapper(Context context, TicketInteractor ticketInteractor, FormatDateUseCaseJava dateFormatter) {
        this.context = context;
        this.recentlyUsed = ticketInteractor.getRecentlyUsedCannedResponses();
        this.dateFormatter = dateFormatter;

    }

    private List<CannedResponseFolder> groupCannedResponses(List<CannedResponse> responses) {
        List<CannedResponseFolder> groupedResponses = new ArrayList<>();
        List<CannedResponseViewModel> recentlyUsedResponses = new ArrayList<>();

        for (CannedResponse response : responses) {
            // Responses without a folder are dropped entirely, including from the recently used
            // folder.
            if (response.getFolder() != null) {
                CannedResponseViewModel cannedResponse2 = new CannedResponseViewModel(response.getId(), response.getTitle(),
                        TicketUtils.formatAttachments(dateFormatter, response.getAttachmentsSharable()), response.getContent(), response.getContentHtml());
                CannedResponseFolder folder = new CannedResponseFolder(response.getFolder().getId(), response.getFolder().getName(), null);

                // The lookup relies on CannedResponseFolder equality. The probe folder is built
                // with a null response list, so the stored folder, not the probe, receives the new
                // entry.
                if (groupedResponses.contains(folder)) { //folder already created
                    CannedResponseFolder savedFolder = groupedResponses.get(groupedResponses.indexOf(folder));
                    savedFolder.getCannedResponses().add(cannedResponse2);
                } else { //new folder
                    List<CannedResponseViewModel> folderResponses = new ArrayList<>();
                    folderResponses.add(cannedResponse2);
                    folder.setCannedResponses(folderResponses);
                    groupedResponses.add(folder);
                }

                // A matching response appears twice: once in its own folder and once in the
                // recently used folder, as the same CannedResponseViewModel object.
                if(recentlyUsed != null && recentlyUsed.contains(response.getId())) {
                    recentlyUsedResponses.add(cannedResponse2);
                }
            }
        }

        if (recentlyUsed != null && recentlyUsedResponses.size() > 0) {
            // Sorting needs recentlyUsed to be non-null, which the condition above ensures.
            Collections.sort(recentlyUsedResponses, this::compareByRecentUse);
            groupedResponses.add(0, new CannedResponseFolder( "recently_used",
                            context.getString(R.string.canned_responses_recently_used),
                            recentlyUsedResponses ));
        }

        return groupedResponses;
    }

    private List<CannedResponseFolder> groupCannedResponseList(List<CannedResponse> mappedObj) {
        List<CannedResponseFolder> viewModel = groupCannedResponses(mappedObj);
        return viewModel;
    }

    /**
     * Orders by position in the recently used id list. Example: recentlyUsed ["7", "3"] puts the
     * response with id 7 (index 0) before id 3 (index 1). Every id compared here already passed
     * the contains check, so neither index is -1.
     */
    private int compareByRecentUse(CannedResponseViewModel responseOne, CannedResponseViewModel responseTwo) {
        return recentlyUsed.indexOf(responseOne.getId()) - recentlyUsed.indexOf(responseTwo.getId());
    }

    public Single<List<CannedResponseFolder>> mapCannedResponses(List<CannedResponse> cannedResponses) {
        return Single.fromCallable(() -> groupCannedResponseList(cannedResponses));
    }

    @Override
    public Single convert(Object o) {
        return mapCannedResponses((List<CannedResponse>) o);
    }
}
