/*
 * Shows the announcements list under a toolbar, driven by an injected AnnouncementListCallback.
 * onCreate injects presenter2 before onCreateView uses it. onCreateView builds the list, sends
 * end-of-list scrolls and row taps to the presenter, attaches this view and asks for content. The
 * presenter calls back through the AnnouncementListView methods to toggle progress, append rows
 * and open details; onDestroyView disposes it.
 */
package announcement.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.announcement.activity.AnnouncementDetailActivity;

import java.util.ArrayList;
import java.util.List;

import announcement.ui.AnnouncementListAdapter;
import app.announcement.view.AnnouncementListView;
import app.content2.AnnouncementListCallback;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.template.TemplateRenderer;
import toolbar.ToolbarFragment;

/**
 * The announcements tab of the home screen: the active announcements page by page; a tap opens the
 * announcement's detail.
 */
public class AnnouncementListFragment extends ToolbarFragment implements AnnouncementListView {
    /**
     * Filled by injection in onCreate and used from onCreateView onward; it is null until then.
     */
    AnnouncementListCallback presenter2;

    private Toolbar toolbar;
    private ProgressBar pbProgress;
    private FSRecyclerView rvAnnouncements;
    private View rootView;
    private AnnouncementListAdapter adapter;

    public static AnnouncementListFragment newInstance() {
        return new AnnouncementListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so presenter2 is set when the view is built.
        TalneRoApp.from(getContext()).getAppComponent().announcementListComponent().create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_announcement_list, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        pbProgress = rootView.findViewById(R.id.pb_progress);
        rvAnnouncements = rootView.findViewById(R.id.rv_announcements);
        setupToolbarActions(toolbar, TemplateRenderer.INSTANCE.render(getString(R.string.navigation_announcements)), true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter starts empty; showAnnouncements appends each page to it.
        adapter = new AnnouncementListAdapter(requireContext(), new ArrayList<>());
        rvAnnouncements.setLayoutManager(layoutManager);
        rvAnnouncements.setAdapter(adapter);
        // On nearing the end of the list, the listener only calls presenter2.showLoading; the page
        // numbers it passes are not used here.
        rvAnnouncements.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter2.showLoading();
            }
        });
        adapter.setOnItemClickListener((recyclerView, view, position) ->
                presenter2.onAnnouncementSelected((AnnouncementListItem) adapter.getItem(position)));
        // Hidden at first; showLoading or showEmptyState(1) shows it again.
        pbProgress.setVisibility(View.GONE);

        // Attached before showContent, so the presenter has a view to call back.
        presenter2.attachView(this);
        presenter2.showContent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is disposed on each view teardown; a recreated view attaches it again in
        // onCreateView.
        presenter2.dispose();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_announcement_list;
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    @Override
    public void showLoading() {
        // Shows the full progress bar whatever page is loading.
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * A page request started: page 1 shows the full progress bar, later pages the load-more row.
     */
    @Override
    public void showEmptyState(int page) {
        if (page == 1) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    /**
     * A page request ended, with or without results.
     */
    @Override
    public void showError(int page) {
        if (page == 1) {
            pbProgress.setVisibility(View.GONE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void showAnnouncements(List announcements) {
        // Rows are appended and never cleared here, so they build up across pages.
        adapter.addItems(announcements);
    }

    /**
     * An empty page: there is nothing more to load.
     */
    @Override
    public void hideLoading() {
        // Stops further load-more rows by marking the adapter as fully loaded.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showAnnouncementDetail(AnnouncementListItem item) {
        // Only the item's id is passed, under the key "announcement_detail".
        startActivity(new Intent(getContext(), AnnouncementDetailActivity.class)
                .putExtra("announcement_detail", item.getId()));
    }
}
