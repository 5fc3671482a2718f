/*
 * Publishes the app's launcher shortcuts. publishShortcuts reads the current user synchronously
 * and, if one is signed in, builds three or four ShortcutInfo entries, each opening
 * AppShortCutActivity with its own AppShortCutType. It then hands the list to
 * ShortcutManager.setDynamicShortcuts, which replaces any dynamic shortcuts published before.
 * Report Issue, Open Tickets and Search are always in the list; Request Item is added after Report
 * Issue only when the user has the service catalog feature. SystemUtils.clearShortcuts removes
 * these same dynamic shortcuts.
 */
package app.user.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.v2.domain.user.extension.UserInteractor2ExtensionKt;
import com.talnero.helpdesk.v2.ui.others.appshortcut.view.AppShortCutActivity;
import com.talnero.helpdesk.v2.ui.others.appshortcut.view.AppShortCutType;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import java.util.ArrayList;
import java.util.List;

import app.template.TemplateRenderer;

public class AppShortcutPublisher {
    private final UserInteractor2 userInteractor;
    private final Context context;

    /**
     * Package-private, so code outside this package gets instances through
     * AppShortcutPublisherFactory.
     */
    AppShortcutPublisher(Context context, UserInteractor2 userInteractor) {
        this.context = context;
        this.userInteractor = userInteractor;
    }

    /**
     * Reads the current user synchronously on the calling thread; null means nobody is signed in.
     */
    private boolean hasCurrentUser() {
        return UserInteractor2ExtensionKt.getCurrentUserSync(userInteractor) != null;
    }

    public void publishShortcuts() {
        if (SystemUtils.isSupported()) {
            // With no current user nothing is published, and any dynamic shortcuts published
            // earlier stay in place.
            if (hasCurrentUser()) {
                List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

                // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so every
                // shortcut intent sets the same action string; only the AppShortCutType passed to
                // createIntent tells them apart.
                Intent reportIntent =
                    AppShortCutActivity
                        .Companion
                        .createIntent(context, AppShortCutType.TICKET_CREATE)
                        .setAction("ACTION_APP_SHORTCUT");
                // The builder's second argument is the shortcut id, and ids must be unique within
                // the published list.
                shortcutInfoList.add(
                    new ShortcutInfo.Builder(context, "Report Issue")
                        .setShortLabel(context.getString(R.string.report_issue_shortcut_text))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_report_issue_shortcut))
                        .setIntent(reportIntent)
                        .build()
                );

                if (UserInteractor2ExtensionKt.hasServiceCatalogFeature(userInteractor)) {
                    Intent serviceCatalogIntent =
                        AppShortCutActivity
                            .Companion
                            .createIntent(context, AppShortCutType.SERVICE_CATALOG)
                            .setAction("ACTION_APP_SHORTCUT");
                    shortcutInfoList.add(
                        new ShortcutInfo.Builder(context, "Request Item")
                            .setShortLabel(context.getString(R.string.title_service_catalog))
                            .setIcon(Icon.createWithResource(context, R.drawable.ic_service_catalog_shortcut))
                            .setIntent(serviceCatalogIntent)
                            .build()
                    );
                }

                Intent ticketsIntent =
                    AppShortCutActivity
                        .Companion
                        .createIntent(context, AppShortCutType.TICKETS)
                        .setAction("ACTION_APP_SHORTCUT");
                // Unlike the other labels, this label's resource text is passed through
                // TemplateRenderer before it is used.
                shortcutInfoList.add(
                    new ShortcutInfo.Builder(context, "Open Tickets")
                        .setShortLabel(TemplateRenderer.INSTANCE.render(context.getString(R.string.open_tickets_shortcut_text)))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_open_tickets_shortcut))
                        .setIntent(ticketsIntent)
                        .build()
                );

                Intent searchIntent =
                    AppShortCutActivity
                        .Companion
                        .createIntent(context, AppShortCutType.SEARCH)
                        .setAction("ACTION_APP_SHORTCUT");
                shortcutInfoList.add(
                    new ShortcutInfo.Builder(context, "Search")
                        .setShortLabel(context.getString(R.string.search_shortcut_text))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_search_shortcut))
                        .setIntent(searchIntent)
                        .build()
                );

                // getSystemService may return null, and then the built list is dropped and nothing
                // is published.
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if (shortcutManager != null) {
                    shortcutManager.setDynamicShortcuts(shortcutInfoList);
                }
            }
        }
    }
}
