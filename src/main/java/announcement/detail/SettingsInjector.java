/*
 * Static helpers that write dependencies into an AnnouncementDetailFragment's fields: a
 * FormatDateUseCase goes to formatDateUseCase, and injectFormatter puts the WebViewCallback in
 * presenter.
 */
package announcement.detail;

import app.content2.WebViewCallback;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

public abstract class SettingsInjector {
    public static void injectFormatDateUseCase(AnnouncementDetailFragment announcementDetailFragment, FormatDateUseCase formatDateUseCase) {
        announcementDetailFragment.formatDateUseCase = formatDateUseCase;
    }

    public static void injectFormatter(AnnouncementDetailFragment announcementDetailFragment, WebViewCallback webViewCallback) {
        announcementDetailFragment.presenter = webViewCallback;
    }
}
