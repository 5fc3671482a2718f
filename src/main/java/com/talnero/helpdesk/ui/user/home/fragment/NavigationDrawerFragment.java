/*
 * Drives the navigation drawer: a presenter attached in onCreateView fills the menu through
 * showForm, and the fragment reacts to sticky EventBus events that mark the selected action or
 * highlight announcements. Menu taps post a NavigationActionHolder on the same bus, and a tap on
 * the account row at the bottom goes to the presenter. onFailed opens a UserAccountsFragment in a
 * bottom sheet. The adapter must exist before any event arrives, which holds because it is created
 * in onCreateView and the bus is registered only in onStart.
 */
package com.talnero.helpdesk.ui.user.home.fragment;

import app.view3.FormView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseFragment;
import app.bottomsheet.BottomSheetContainer;
import app.navigation2.NavigationErrorView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.home.adapter.NavigationListAdapter;

import events3.EnabledFlag;
import events3.NavigationActionHolder;
import events3.NavigationActionWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ticket.viewmodel.NavigationListItem;

import ui.accounts.UserAccountsFragment;
import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NavigationDrawerFragment extends BaseFragment implements FormView {
    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    @BindView(R.id.menuList)
    ListView menuList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set from outside through NavigationDrawerFragmentInjector, both fields must be filled by the
     * inject call in onCreate before onCreateView uses them.
     */
    NavigationErrorView presenter;
    EventBus eventBus;
    Unbinder unbinder;
    /**
     * Created anew in each onCreateView, so after the view is recreated the old adapter and its
     * selection state are dropped.
     */
    private NavigationListAdapter adapter;
    /**
     * Holds the account row currently added to the list, so the next showForm can remove it before
     * adding a fresh one.
     */
    private View footerView;

    /**
     * Sticky delivery on the main thread means the last posted action is replayed as soon as the
     * fragment registers in onStart, so the selection is restored after a restart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationActionWrapper event) {
        adapter.setSelectedAction(event.getAction());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledFlag flag) {
        // Rebuilt on every event, so a disabled flag clears any earlier highlight by passing an
        // empty list.
        List<NavigationAction.Action> fsmActions = new ArrayList<>();
        if (flag.isEnabled()) {
            fsmActions.add(NavigationAction.Action.ANNOUNCEMENTS);
        }
        adapter.setHighlightedActions(fsmActions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the account row with avatar, name and email; when account switching is enabled it
     * shows the action icon and makes the whole row clickable, otherwise the row has no click
     * listener.
     */
    private View createMenuItemView(String profilePic, String name, String email, boolean isSwitchAccountEnabled) {
        View headerView = LayoutInflater.from(getContext()).inflate(2131493315, menuList, false);
        UserAvatarView imgProfilePicture = (UserAvatarView) headerView.findViewById(R.id.img_profile_picture);
        TextView txtName = headerView.findViewById(R.id.txt_name);
        TextView txtEmail = headerView.findViewById(R.id.txt_email);
        ImageView imgAction = headerView.findViewById(R.id.img_action);
        imgProfilePicture.loadSmallAvatar(profilePic, name, null);
        ViewEventTracker.setTextValue(txtName, name);
        ViewEventTracker.setTextValue(txtEmail, email);
        imgAction.setVisibility(isSwitchAccountEnabled ? View.VISIBLE : View.GONE);
        if (isSwitchAccountEnabled) {
            imgAction.setVisibility(View.VISIBLE);
            headerView.setOnClickListener(this::onMenuItemClicked);
        } else {
            imgAction.setVisibility(View.GONE);
        }
        return headerView;
    }

    private void initAdapter() {
        adapter = new NavigationListAdapter(requireContext(), new ArrayList<>());
    }

    /**
     * Records the click for tracking and then asks the presenter to handle it through
     * showNavigationError.
     */
    private void onMenuItemClicked(View view) {
        ViewEventTracker.onViewClick(view);
        presenter.showNavigationError();
    }

    public static NavigationDrawerFragment newInstance() {
        return new NavigationDrawerFragment();
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * The position comes straight from the ListView; the account row is added as a non-selectable
     * footer, so tapping it should not reach this handler.
     */
    @OnItemClick
    void onClickMenu(int position) {
        NavigationListItem item = adapter.getItem(position);
        eventBus.post(new NavigationActionHolder(item.getAction()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because that method calls
        // presenter.attachView and the event handlers rely on eventBus.
        TalneRoApp.from(getContext()).getUserComponent().navigationDrawerComponent().create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493053, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is created before the presenter is attached, because attachView may call
        // showForm at once, which uses the adapter.
        initAdapter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound views before the presenter is disposed, and a second unbind
        // on the same binding would throw.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        // Registering after super.onStart means sticky events are delivered only once the fragment
        // is started; onStop unregisters to stop delivery while it is stopped.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        ViewEventTracker.trackFragmentStop(this);
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void showForm(String profilePic, String name, String email, List items, boolean isSwitchAccountEnabled) {
        View headerView = createMenuItemView(profilePic, name, email, isSwitchAccountEnabled);
        // Removing the previous account row first keeps exactly one such row when showForm is
        // called more than once.
        if (footerView != null) {
            menuList.removeFooterView(footerView);
        }
        footerView = headerView;
        // The row is added with selectable set to false, so list item clicks do not fire for it;
        // only its own click listener handles taps.
        menuList.addFooterView(headerView, null, false);
        // The adapter is set after the footer is added, and its contents are then replaced
        // completely with the new items.
        menuList.setAdapter(adapter);
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaved() {
        progressBar.setVisibility(View.GONE);
        menuList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed() {
        // Any bottom sheet left under the same tag is removed in the same transaction that shows
        // the new one, so at most one is open.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prevFragment = manager.findFragmentByTag("FRAGMENT_TAG_SWITCH_ACCOUNT");
        if (prevFragment != null) {
            transaction.remove(prevFragment);
        }
        UserAccountsFragment fragment = UserAccountsFragment.newInstance();
        BottomSheetContainer bottomSheetContainer = BottomSheetContainer.newInstance(fragment);
        fragment.setBottomSheet(bottomSheetContainer);
        bottomSheetContainer.show(transaction, "FRAGMENT_TAG_SWITCH_ACCOUNT");
    }
}
