/*
 * View contract for an announcement list screen, extending AccountView with operations for
 * loading, content, error, empty state and detail.
 */
package app.announcement.view;

import app.presenter.AccountView;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import java.util.List;

public interface AnnouncementListView extends AccountView {
    void showLoading();
    void hideLoading();
    void showAnnouncements(List announcements);
    /**
     * Error and empty-state messages are passed as int ids (errorResId, messageResId), not as
     * strings.
     */
    void showError(int errorResId);
    void showEmptyState(int messageResId);
    void showAnnouncementDetail(AnnouncementListItem item);
}
