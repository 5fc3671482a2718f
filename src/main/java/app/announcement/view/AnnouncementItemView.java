/*
 * View contract, extending AccountView, with one callback that receives a selected
 * AnnouncementListItem.
 */
package app.announcement.view;

import app.presenter.AccountView;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

public interface AnnouncementItemView extends AccountView {
    void onAnnouncementSelected(AnnouncementListItem announcement);
}
