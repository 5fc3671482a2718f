/*
 * Hosts the home screen: a toolbar, an announcement banner pager and a child TicketListFragment
 * placed in the tickets container. onCreate reads the optional initial filter and injects the
 * presenter and event bus; onCreateView binds views, sets the toolbar texts, replaces any existing
 * ticket list child with a new one for that filter and attaches the presenter. showAnnouncements
 * and hideAnnouncements fill or hide the banner, and updateEmptyState posts an EnabledFlag event.
 * Tapping a banner page opens a preview sheet for the listed announcement ids.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;

import account.Option;
import announcement.detail.AnnouncementPagerBottomSheet;
import announcement.ui.AnnouncementPagerAdapter;
import app.dimens.DisplayDimens;
import app.template.TemplateRenderer;
import app.ticket.detail.HomeTicketListView;
import app.ui.ItemListView;
import app.user.navigation.ViewUtils;
import org.greenrobot.eventbus.EventBus;
import events3.EnabledFlag;
import toolbar.ToolbarFragment;
import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeTicketListFragment extends ToolbarFragment implements HomeTicketListView {

    private static final String FRAGMENT_TAG_TICKET_LIST = "FRAGMENT_TAG_TICKET_LIST";
    private static final String FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW = "FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW";
    private static final String EXTRA_KEY_INITIAL_FILTER = "EXTRA_KEY_INITIAL_FILTER";

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vg_announcement_banner_container)
    View announcementBannerContainer;

    @BindView(R.id.vp_announcements)
    ViewPager announcementViewPager;

    @BindView(R.id.cpi_announcements)
    CirclePageIndicator announcementPageIndicator;

    @BindView(R.id.tv_announcement_banner_title)
    TextView announcementBannerTitle;

    @Inject
    ItemListView presenter;

    @Inject
    EventBus eventBus;

    private Unbinder unbinder;

    private AnnouncementPagerAdapter announcementAdapter;

    /**
     * Optional filter from the arguments, handed to each TicketListFragment this fragment creates;
     * null when absent.
     */
    private Option initialFilter;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        // Returns the bound root, so it is null before onCreateView binds and after onDestroyView
        // unbinds.
        return vgRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        TalneRoApp.get(getContext()).getAppComponent().homeTicketListComponent()
                .create().inject(this);
    }

    /**
     * Target of the adapter's page-click lambda; opens the preview at the tapped position.
     */
    private void onAnnouncementPageClicked(ViewPager parent, View view, int position, ArrayList<AnnouncementListItem> announcements) {
        showAnnouncementPreview(announcements, position);
    }

    @OnClick(R.id.vg_announcement_banner_dismiss_btn_container)
    void onAnnouncementBannerDismissClicked() {
        // Dismissing hands the adapter's current list back to the presenter rather than hiding the
        // banner here.
        presenter.showItems(announcementAdapter.getAnnouncementList());
    }

    private void addTicketList() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag lets removeTicketList find this child again on the next onCreateView.
        transaction.add(R.id.vg_tickets_container, TicketListFragment.newInstance(initialFilter), FRAGMENT_TAG_TICKET_LIST);
        transaction.commit();
    }

    private void removeTicketList() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TICKET_LIST);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            initialFilter = arguments.getParcelable(EXTRA_KEY_INITIAL_FILTER);
        }
    }

    private void initToolbar() {
        setupToolbarActions(toolbar, TemplateRenderer.INSTANCE.render(getString(R.string.home)), true);
        ViewEventTracker.setTextValue(announcementBannerTitle, TemplateRenderer.INSTANCE.render(getString(R.string.what_s_new)));
    }

    private void showAnnouncementPreview(List<AnnouncementListItem> announcements, int selectedPosition) {
        // The sheet receives only the ids, in list order, with the tapped position as its starting
        // index.
        List announcementIds = new ArrayList<>();
        for (AnnouncementListItem announcement : announcements) {
            announcementIds.add(announcement.getId());
        }
        DialogFragment announcementPreview = AnnouncementPagerBottomSheet.newInstance(announcementIds, selectedPosition);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any preview already shown under the same tag is removed in the same transaction, so at
        // most one preview sheet is present.
        Fragment prevFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW);
        if (prevFragment != null) {
            transaction.remove(prevFragment);
        }
        announcementPreview.show(transaction, FRAGMENT_TAG_ANNOUNCEMENT_PREVIEW);
    }

    @Override
    public void hideAnnouncements() {
        // A null adapter means no pager was ever set up, so nothing is cleared or hidden.
        if (announcementAdapter != null) {
            announcementAdapter.clearAnnouncements();
            announcementBannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnnouncements(List announcements) {
        // Returns early when views are not bound, such as after onDestroyView.
        if (announcementBannerContainer == null) {
            return;
        }
        if (announcements.size() > 0) {
            announcementBannerContainer.setVisibility(View.VISIBLE);
            // The first non-empty list for each view creates and configures the pager. Later lists
            // only replace the adapter's contents.
            if (announcementAdapter == null || announcementViewPager.getAdapter() == null) {
                // The adapter gets its own copy of the incoming list.
                announcementAdapter = new AnnouncementPagerAdapter(getContext(), new ArrayList<>(announcements));
                announcementAdapter.setOnItemClickListener((parent, view, position, announcement) -> onAnnouncementPageClicked(parent, view, position, announcement));

                announcementViewPager.setAdapter(announcementAdapter);
                announcementPageIndicator.setViewPager(announcementViewPager);
                announcementViewPager.setClipToPadding(false);
                // Side padding with clipToPadding turned off lets neighbouring pages show at the
                // edges; the page margin keeps a gap between them.
                int padding = (int) ViewUtils.dpToPx(DisplayDimens.getLargeDp(), getContext());
                announcementViewPager.setPadding(padding, 0, padding, 0);
                announcementViewPager.setPageMargin((int) ViewUtils.dpToPx(DisplayDimens.getSmallDp(), getContext()));
            } else {
                announcementAdapter.clearAnnouncements();
                announcementAdapter.addAnnouncements(announcements);
            }
            // Example: one announcement hides the page dots; two or more show them.
            if (announcements.size() == 1) {
                announcementPageIndicator.setVisibility(View.GONE);
            } else {
                announcementPageIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty list hides the banner only when an adapter exists; before the first
            // non-empty list the banner keeps its layout visibility.
            if (announcementAdapter != null) {
                announcementAdapter.clearAnnouncements();
                announcementBannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        // Removing before adding keeps a single ticket list child even when onCreateView runs
        // again for the same fragment; the two commits apply in order.
        removeTicketList();
        addTicketList();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, showAnnouncements finds a null container and returns without touching
        // views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void updateEmptyState(List items) {
        if (items.size() == 0) {
            eventBus.post(new EnabledFlag(false));
        } else {
            eventBus.post(new EnabledFlag(true));
        }
    }

    @Override
    public boolean isNavigationEnabled() {
        // Looks the child up by container id rather than by tag; navigation is enabled only when
        // that child is a TicketListFragment whose handleNavigation returns true.
        Fragment ticketListFragment = getChildFragmentManager().findFragmentById(R.id.vg_tickets_container);
        if (ticketListFragment != null && ticketListFragment instanceof TicketListFragment) {
            return ((TicketListFragment) ticketListFragment).handleNavigation();
        }
        return false;
    }
}
