/*
 * Turns a set of navigation actions into the list of navigation rows, each with an action, a
 * localized title and an icon. convert passes the set to createNavigationItemsSingle, which defers
 * building into Single.fromCallable. buildNavigationItems then checks eleven actions in a fixed
 * order, so row order comes from the code and not from the set's iteration order. Some titles go
 * through TemplateRenderer.INSTANCE.render, while others are used as plain string resources.
 */
package app.navigation;

import io.reactivex.Single;

import app.presenter.Converter;

import app.template.TemplateRenderer;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import ticket.viewmodel.NavigationListItem;

public class NavigationItemsConverter implements Converter<Set<NavigationAction.Action>, List<NavigationListItem>> {
    /**
     * Used for string lookups when the Single runs, not at construction.
     */
    private Context context;

    public NavigationItemsConverter(Context context) {
        this.context = context;
    }

    private List<NavigationListItem> buildNavigationItems(Set<NavigationAction.Action> set) {
        ArrayList arrayList = new ArrayList();
        if (set.contains(NavigationAction.Action.TODO)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.TODO, this.context.getString(R.string.navigation_todo), R.drawable.ic_time));
        }
        if (set.contains(NavigationAction.Action.TICKETS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.TICKETS, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.navigation_tickets)), R.drawable.ic_tickets));
        }
        if (set.contains(NavigationAction.Action.CHANGE)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.CHANGE, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.general_chng_module_title)), R.drawable.ic_change));
        }
        if (set.contains(NavigationAction.Action.ASSETS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.ASSETS, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.navigation_assets)), R.drawable.ic_drawer_items_assets));
        }
        if (set.contains(NavigationAction.Action.TASKS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.TASKS, this.context.getString(R.string.navigation_task), R.drawable.ic_task));
        }
        if (set.contains(NavigationAction.Action.SHIFTS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.SHIFTS, this.context.getString(R.string.navigation_shifts), R.drawable.shift_icon));
        }
        if (set.contains(NavigationAction.Action.ANNOUNCEMENTS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.ANNOUNCEMENTS, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.navigation_announcements)), R.drawable.ic_announcement));
        }
        if (set.contains(NavigationAction.Action.SOLUTIONS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.SOLUTIONS, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.navigation_solution)), R.drawable.ic_solution));
        }
        if (set.contains(NavigationAction.Action.APPROVALS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.APPROVALS, this.context.getString(R.string.navigation_approvals), R.drawable.ic_approvals));
        }
        if (set.contains(NavigationAction.Action.REQUESTERS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.REQUESTERS, TemplateRenderer.INSTANCE.render(this.context.getString(R.string.navigation_requesters)), R.drawable.ic_requesters));
        }
        if (set.contains(NavigationAction.Action.SETTINGS)) {
            arrayList.add(new NavigationListItem(NavigationAction.Action.SETTINGS, this.context.getString(R.string.navigation_settings), R.drawable.ic_settings));
        }
        return arrayList;
    }

    /**
     * Only delegates; this is what the Callable invokes.
     */
    private List<NavigationListItem> getNavigationItems(Set<NavigationAction.Action> set) {
        return buildNavigationItems(set);
    }

    /**
     * Building is deferred into the Callable, so the list is made only when the returned Single
     * invokes it, and each invocation builds a new list.
     */
    public Single createNavigationItemsSingle(final Set<NavigationAction.Action> set) {
        // The Callable captures the set itself, so changes made to it before the Single runs show
        // up in the rows. A failure while building reaches subscribers as an error.
        return Single.fromCallable(new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                return NavigationItemsConverter.this.getNavigationItems(set);
            }
        });
    }

    /**
     * Returns the untyped Single from createNavigationItemsSingle as a Single of row lists.
     */
    @Override
    public Single<List<NavigationListItem>> convert(Set<NavigationAction.Action> obj) {
        return createNavigationItemsSingle(obj);
    }
}
