/*
 * Declares one inject call for AnnouncementDetailFragment and a factory that takes no arguments.
 */
package app.feature;

import announcement.detail.AnnouncementDetailFragment;

/**
 * Fills the announcement detail page.
 */
public interface AnnouncementFragmentComponent {
    void inject(AnnouncementDetailFragment fragment);

    interface Factory {
        AnnouncementFragmentComponent create();
    }
}
