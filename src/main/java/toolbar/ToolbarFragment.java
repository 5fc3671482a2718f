/*
 * Base fragment that sets up the shared app toolbar: its title, search, notification and profile
 * actions, and an unread-notification badge. Clicks become ToolbarEventWrapper events posted on
 * the event bus, and badge changes come back as VisibleFlag events. The presenter is created in
 * onCreate. It is attached, and the bus is registered, in onViewCreated, and both are released in
 * onDestroyView. For this to work, eventBus must be set before the view is created, and subclasses
 * must call setupToolbarActions only after onCreate.
 */
package toolbar;

import app.base2.BaseFragment;
import app.navigation2.NavigationController;
import app.view3.ScreenView;
import app.args.UserItem;
import events3.ToolbarEventWrapper;
import events3.VisibleFlag;
import ui.tracking.ViewEventTracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ToolbarFragment extends BaseFragment implements ScreenView {
    /**
     * Set from outside through ToolbarFragmentHelper, then used both for registration and for
     * posting toolbar events.
     */
    public EventBus eventBus;
    NavigationController presenter;
    UserAvatarView avatarView;
    ImageView unreadBadge;

    private void onProfileIconClicked(View view) {
        ViewEventTracker.onViewClick(view);
        eventBus.post(new ToolbarEventWrapper(ToolbarEventWrapper.ToolbarEvent.PROFILE_ICON_CLICKED));
    }

    private void onNotificationClicked(View view) {
        ViewEventTracker.onViewClick(view);
        eventBus.post(new ToolbarEventWrapper(ToolbarEventWrapper.ToolbarEvent.NOTIFICATION_CLICKED));
    }

    private void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_toolbar);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
    }

    /**
     * Returning false leaves every other menu item unhandled by this listener.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_search) {
            eventBus.post(new ToolbarEventWrapper(ToolbarEventWrapper.ToolbarEvent.SEARCH_CLICKED));
            return true;
        }
        return false;
    }

    public boolean isNavigationEnabled() {
       return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = TalneRoApp.from(getContext())
                .getAppComponent()
                .toolbarComponentBuilder()
                .create()
                .getComponent();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so badge events stop once
        // the view is gone.
        eventBus.unregister(this);
        presenter.dispose();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadNotificationEvent(VisibleFlag flag) {
        // The badge exists only after setupToolbarActions, so events that arrive earlier are
        // ignored; hiding here uses GONE.
        if (unreadBadge != null) {
            if (flag.isVisible()) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
        eventBus.register(this);
    }

    /**
     * Must run after onCreate, because it reads the navigation session from the presenter. When
     * showSearch is false, the search item stays in the menu but is hidden.
     */
    protected void setupToolbarActions(Toolbar toolbar, String title, boolean showSearch) {
        setupToolbar(toolbar, title);

        Menu menu = toolbar.getMenu();
        if (!showSearch) {
            menu.findItem(R.id.menu_action_search).setVisible(false);
        }

        View notification = menu.findItem(R.id.menu_item_notification).getActionView();
        View profileIcon = menu.findItem(R.id.menu_item_profile).getActionView();

        UserItem user = presenter
                .getNavigationSession();

        if (profileIcon != null) {
            avatarView = (UserAvatarView) profileIcon.findViewById(R.id.avatarView);
            avatarView.loadLargeAvatar(user.getAvatarUrl(), user.getDisplayName(), user.getId());
        }

        profileIcon.setOnClickListener(this::onProfileIconClicked);
        notification.setOnClickListener(this::onNotificationClicked);


        // Kept in a field so later VisibleFlag events can toggle the badge.
        unreadBadge = (ImageView) notification.findViewById(R.id.img_unread);

        // Initial badge visibility follows the host activity's unread badge state. Other hosts
        // leave it as inflated.
        if(getActivity() instanceof HomeActivity) {
            if(((HomeActivity) getActivity()).isUnreadBadgeVisible()) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.INVISIBLE);
            }
        }
    }
}
