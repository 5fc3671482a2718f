/*
 * Stores six views of HomeTicketListFragment in its fields and routes clicks on the banner's
 * dismiss container to onAnnouncementBannerDismissClicked. Each lookup throws if the id is missing
 * or, for typed lookups, the view has another class, so a mismatched layout fails at once. unbind
 * nulls the fields, then detaches the dismiss listener through dismissView, and a second unbind
 * throws.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;

public class HomeTicketListFragment_ViewBinding implements Unbinder {
  private HomeTicketListFragment target;

  /**
   * The fragment has no field for the dismiss container, so this is the only reference unbind can
   * use to remove its listener.
   */
  private View dismissView;

  @UiThread
  public HomeTicketListFragment_ViewBinding(final HomeTicketListFragment target, View source) {
    this.target = target;

    View view;
    target.vgRoot = findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View, since the fragment only changes its visibility.
    target.announcementBannerContainer = findRequiredView(source, R.id.vg_announcement_banner_container, "field 'announcementBannerContainer'");
    target.announcementViewPager = findRequiredViewAsType(source, R.id.vp_announcements, "field 'announcementViewPager'", ViewPager.class);
    target.announcementPageIndicator = findRequiredViewAsType(source, R.id.cpi_announcements, "field 'announcementPageIndicator'", CirclePageIndicator.class);
    target.announcementBannerTitle = findRequiredViewAsType(source, R.id.tv_announcement_banner_title, "field 'announcementBannerTitle'", TextView.class);
    view = findRequiredView(source, R.id.vg_announcement_banner_dismiss_btn_container, "method 'onAnnouncementBannerDismissClicked'");
    dismissView = view;
    // Debounced, so quick repeat taps do not call the dismiss handler again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnouncementBannerDismissClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTicketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.announcementBannerContainer = null;
    target.announcementViewPager = null;
    target.announcementPageIndicator = null;
    target.announcementBannerTitle = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
