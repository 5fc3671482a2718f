/*
 * Runs a screen for picking tickets to merge: a search box sits above three tabs, each a
 * TicketMergeSearchFragment filtered by subject, ID or requester. Typing posts a
 * TicketMergeSearchEvent on the default EventBus, tagged with the filter type of the tab now
 * showing, and switching tabs puts that tab's own saved query back into the search box. onCreate
 * must read the extras before setting up views and tabs, since both read the requester, and
 * filterTypes must be filled before any query is posted. When a fragment reports selected tickets,
 * they go back to the caller as a parcelable list and the screen finishes.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.ticket.model.MergeTicket;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.ticket.model.TicketMergeSearchFilterType;
import com.talnero.helpdesk.ui.common.adapter.FragmentListPagerAdapter;
import app.user.navigation.ViewUtils;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.ticket.event.TicketMergeSearchEvent;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketMergeSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TicketMergeSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, ViewPager.OnPageChangeListener,
        TicketMergeSearchFragment.OnTicketsSelectedListener
{
    private static final String EXTRA_KEY_SEARCH_TICKETS_FOR_REQUESTER = "EXTRA_KEY_SEARCH_TICKETS_FOR_REQUESTER";

    private static final String EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE = "EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE";

    public static final String EXTRA_KEY_TICKETS_ADDED_FOR_MERGE = "EXTRA_KEY_TICKETS_ADDED_FOR_MERGE";

    @BindView(R.id.root) ViewGroup vgRoot;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.search) SearchView svSearch;

    @BindView(R.id.tabs) TabLayout tlTabs;

    @BindView(R.id.viewpager) ViewPager vpPager;

    private Unbinder unbinder;

    private FragmentListPagerAdapter<TicketMergeSearchFragment> pagerAdapter;

    /**
     * Filter type for each pager position, in the same order the fragments are added to
     * pagerAdapter; postQueryEvent looks it up by the current item, so the two must stay in step.
     */
    private List<TicketMergeSearchFilterType> filterTypes;

    /**
     * Requester to search for on opening; when null the search box gets focus and the keyboard is
     * toggled instead.
     */
    private String ticketsSearchRequester;

    /**
     * IDs of tickets the caller has already chosen, handed to every fragment; null when the extra
     * is absent.
     */
    private List<String> ticketIdsAlreadyAdded;

    public static Intent createIntent(
            @NonNull Context context,
            @Nullable String ticketsSearchRequester,
            @Nullable List<String> ticketIdsAlreadyAdded
    ) {
        Intent intent = new Intent(context, TicketMergeSearchActivity.class);

        intent.putExtra(EXTRA_KEY_SEARCH_TICKETS_FOR_REQUESTER, ticketsSearchRequester);

        // The ID list is stored as a string ArrayList extra, which readExtras reads back with
        // getStringArrayList.
        intent.putStringArrayListExtra(EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE, (ArrayList<String>) ticketIdsAlreadyAdded);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_merge_search);
        unbinder = ButterKnife.bind(this);

        readExtras(getIntent().getExtras());
        setupViews();
        // Listeners are attached before setupTabs, so the setQuery call there reaches
        // onQueryTextChange and posts the first requester search.
        setupListeners();
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            closeScreen();
            return true;
        }

        // Returning false for any other item lets the default menu handling run.
        return false;
    }

    @Override
    protected void onDestroy()
    {
        // After unbind the bound view fields are null, so nothing may touch them past this point.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected View getRootView()
    {
        return vgRoot;
    }

    @Override
    protected int getLayoutId()
    {
        return 0;
    }


    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Submitting adds nothing, because searches already run on every text change; false keeps
        // the SearchView's default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Every change is posted, an empty string included, so clearing the box sends an empty
        // query too.
        postQueryEvent(newText);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        onPageQueryChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onTicketsSelected(@NonNull List<MergeTicket> selectedTickets)
    {
        Intent data = new Intent();

        // The fragment's selection becomes the activity result under the public key, which the
        // caller reads back.
        data.putParcelableArrayListExtra(TicketMergeSearchActivity.EXTRA_KEY_TICKETS_ADDED_FOR_MERGE,
                (ArrayList<? extends Parcelable>) selectedTickets);

        setResult(RESULT_OK, data);
        finish();
    }

    private void readExtras(@Nullable Bundle bundle)
    {
        // With no extras both fields stay null: a free search with no tickets excluded.
        if (bundle != null)
        {
            ticketsSearchRequester = bundle.getString(EXTRA_KEY_SEARCH_TICKETS_FOR_REQUESTER);
            ticketIdsAlreadyAdded = bundle.getStringArrayList(EXTRA_KEY_TICKET_IDS_ALREADY_ADDED_FOR_MERGE);
        }
    }

    private void setupViews()
    {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        svSearch.setIconifiedByDefault(false);
        svSearch.onActionViewExpanded();

        // With three pages, a limit of 2 keeps both other pages alive from any tab, so every
        // fragment stays created and keeps its own query while the user switches tabs.
        vpPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        vpPager.setAdapter(pagerAdapter);
        tlTabs.setupWithViewPager(vpPager);

        if (ticketsSearchRequester == null)
        {
            svSearch.requestFocus();
            ViewUtils.toggleKeyboard((Context) this);
        }
    }

    private void setupTabs()
    {
        // Tabs are added in the order subject, ID, requester, and each filter type is added right
        // after its fragment, keeping positions 0, 1 and 2 matched in filterTypes.
        filterTypes = new ArrayList<>();

        TicketMergeSearchFragment subjectSearchFragment
                = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, TicketMergeSearchFilterType.SUBJECT);
        pagerAdapter.addFragment(subjectSearchFragment, getString(R.string.common_settings_ticketListCustomization_subject).toUpperCase());
        filterTypes.add(TicketMergeSearchFilterType.SUBJECT);

        TicketMergeSearchFragment idSearchFragment
                = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, TicketMergeSearchFilterType.ID);
        pagerAdapter.addFragment(idSearchFragment, getString(R.string.ticket_action_merge_id));
        filterTypes.add(TicketMergeSearchFilterType.ID);

        TicketMergeSearchFragment requesterSearchFragment
                = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, TicketMergeSearchFilterType.REQUESTER);
        pagerAdapter.addFragment(requesterSearchFragment, TemplateRenderer.INSTANCE.render(getString(R.string.common_fields_requester)).toUpperCase());
        filterTypes.add(TicketMergeSearchFilterType.REQUESTER);

        // Moving to the requester tab fires onPageSelected, and setQuery with submit true then
        // fills the box and posts a REQUESTER search for that requester.
        if (ticketsSearchRequester != null)
        {
            /* Opened for a requester: jump to the requester tab and search for it */

            vpPager.setCurrentItem(pagerAdapter.getItemPosition(requesterSearchFragment), true);
            svSearch.setQuery(ticketsSearchRequester, true);
        }
    }

    private void setupListeners()
    {
        svSearch.setOnQueryTextListener(this);
        // Registers this activity as the pager's page-change listener through the Heap analytics
        // helper.
        HeapInternal.instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(vpPager, this);
    }

    private void closeScreen()
    {
        finish();
    }

    private void postQueryEvent(@Nullable String query)
    {
        // A null query is ignored and posts nothing.
        if (query != null)
        {
            // For example, with the ID tab showing, current item 1 maps to ID, so typing 42 posts
            // an event carrying ID and 42.
            TicketMergeSearchFilterType ticketSearchFilterType = filterTypes.get(vpPager.getCurrentItem());

            TicketMergeSearchEvent ticketMergeSearchEvent = new TicketMergeSearchEvent(ticketSearchFilterType, query);

            EventBus.getDefault().post(ticketMergeSearchEvent);
        }
    }


    /**
     * Restores the search box from the fragment at the given position. A null saved query becomes
     * the empty string, so the box is cleared rather than keeping the previous tab's text. Submit
     * is false, so the text is only set and not submitted.
     */
    public void onPageQueryChanged(int position)
    {
        TicketMergeSearchFragment ticketMergeSearchFragment = pagerAdapter.getItem(position);

        String query = ticketMergeSearchFragment.getSearchQuery();

        if (query == null)
        {
            query = "";
        }

        svSearch.setQuery(query, false);
    }
}
