/*
 * Full-screen dialog that pages through RequestedItem details, one
 * TicketRequestedItemDetailFragment per item, opening at a chosen position. newInstance stores the
 * list and position as arguments, and onCreate reads them back. onCreateView binds and pads the
 * ViewPager, and onActivityCreated then fills it, so setupPager runs only once both the list and
 * the bound pager exist. Each child gets this holder as its DetailCloseListener, so close() from
 * any page dismisses the whole dialog.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.ticket.model.RequestedItem;
import com.talnero.helpdesk.ui.common.adapter.FragmentListPagerAdapter;
import app.user.navigation.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketRequestedItemsDetailHolderFragment extends DialogFragment implements TicketRequestedItemDetailFragment.DetailCloseListener {
    /**
     * These keys are shared by storeArguments and restoreArguments, so both must stay in step.
     */
    private static final String EXTRA_KEY_REQUESTED_ITEMS = "EXTRA_KEY_REQUESTED_ITEMS";
    private static final String EXTRA_KEY_SELECTED_ITEM_POSITION = "EXTRA_KEY_SELECTED_ITEM_POSITION";

    private View rootView;
    private Unbinder unbinder;

    private List<RequestedItem> requestedItems;
    private int selectedPosition;

    @BindView(R.id.requested_items_detail)
    ViewPager vpRequestedItemsDetail;

    public static TicketRequestedItemsDetailHolderFragment newInstance(List<RequestedItem> requestedItems, int selectedPosition) {
        TicketRequestedItemsDetailHolderFragment fragment = new TicketRequestedItemsDetailHolderFragment();
        fragment.storeArguments(requestedItems, selectedPosition);
        return fragment;
    }

    private void storeArguments(List<RequestedItem> requestedItems, int selectedPosition) {
        Bundle bundle = new Bundle();
        // The list must really be an ArrayList of Parcelable items, or this cast throws
        // ClassCastException.
        bundle.putParcelableArrayList(EXTRA_KEY_REQUESTED_ITEMS, (ArrayList<? extends Parcelable>) requestedItems);
        bundle.putInt(EXTRA_KEY_SELECTED_ITEM_POSITION, selectedPosition);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the full-screen dialog theme; onStart also stretches
        // the window itself.
        setStyle(STYLE_NO_TITLE, R.style.Theme_TalneRo_DialogFullScreen);

        restoreArguments(getArguments());
        // When no list arrived in the arguments, the host activity is finished.
        finishIfEmpty();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ticket_requested_items_detail_holder, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        configurePager();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupPager();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart because the dialog window exists by then. It is sized MATCH_PARENT
            // both ways and made full screen, and its background is transparent so only the
            // inflated layout paints.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound pager field before the view hierarchy is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * TicketRequestedItemDetailFragment.DetailCloseListener
     */
    @Override
    public void close() {
        // Dismisses with state loss allowed, so a child can close the dialog even after the host's
        // state has been saved.
        dismissAllowingStateLoss();
    }

    private void restoreArguments(@Nullable Bundle arguments) {
        if (arguments != null) {
            requestedItems = arguments.getParcelableArrayList(EXTRA_KEY_REQUESTED_ITEMS);
            // Defaults to page 0 when no position was stored.
            selectedPosition = arguments.getInt(EXTRA_KEY_SELECTED_ITEM_POSITION, 0);
        }
    }

    private void finishIfEmpty() {
        if (requestedItems == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void configurePager() {
        // Example: if padding_normal resolves to 16px, the pager gets 16px side padding and an 8px
        // gap between pages. An odd value loses the remainder, so 15px gives 7px. Turning off
        // clipToPadding lets neighbouring pages draw inside the padding, so their edges show.
        int pixelMargins = (int) getResources().getDimension(R.dimen.padding_normal);
        vpRequestedItemsDetail.setPadding(pixelMargins, 0, pixelMargins, 0);
        vpRequestedItemsDetail.setClipToPadding(false);
        vpRequestedItemsDetail.setPageMargin(pixelMargins/2);
    }

    private void setupPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for(int i = 0; i < requestedItems.size(); i++) {
            // Titles only need to differ per index; the adapter receives them alongside the
            // fragments in the same order.
            titles.add("TicketRequestedItemDetailFragment" + i);
            fragments.add(TicketRequestedItemDetailFragment.newInstance(requestedItems.get(i), this));
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpRequestedItemsDetail.setAdapter(adapter);

        // Positions at or past the end are ignored. For example, with 3 items a position of 3
        // leaves the pager on page 0. Valid positions scroll there with animation.
        if (selectedPosition < fragments.size()) {
            vpRequestedItemsDetail.setCurrentItem(selectedPosition, true);
        }
    }
}
