// Stand-in for the Go mobile client library fsgoclient, which no registry serves. Nothing in the
// app calls the client itself: only the callback types that its action classes implement and the
// view-model types that they collect are here, with no members beyond those.
package fsgoclient;

public interface AnnouncementListAction {
    void onSuccessWithElements();
}
