/*
 * Declares presenter callbacks for switching between loading and content views and for handling a
 * chosen announcement list item.
 */
package app.content2;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import app.presenter.Presenter;

public interface AnnouncementListCallback extends Presenter {
    void showLoading();

    void showContent();

    void onAnnouncementSelected(AnnouncementListItem announcementList);
}
