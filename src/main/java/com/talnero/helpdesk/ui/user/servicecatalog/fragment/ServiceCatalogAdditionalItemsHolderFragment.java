/*
 * Full-screen dialog that pages through additional catalog items, one item fragment per page, and
 * relays a submitted item to its own listener. The items, starting index, validate flag and
 * listener are held in plain fields set by newInstance, not in arguments. The pager is styled in
 * onCreateView and filled in onActivityCreated. Pages are child fragments of this dialog, which is
 * how each one finds it as its ItemSubmitListener, and a submit from any page is forwarded and
 * closes the dialog.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.user.navigation.ViewUtils;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import app.adapter2.TabPagerAdapter;
import app.form.FormFieldViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceCatalogAdditionalItemsHolderFragment extends DialogFragment
    implements ServiceCatalogAdditionalItemFragment.ItemSubmitListener {
  @BindView(R.id.vpAdditionalItems) ViewPager vpAdditionalItems;
  private View rootView;
  private Unbinder unbinder;

  private List<ServiceCatalogItemDetailViewModel> items;
  private int selectedIndex;
  private boolean validateOnLoad;
  private ItemsHolderSubmitListener listener;

  public static ServiceCatalogAdditionalItemsHolderFragment newInstance(
      List<ServiceCatalogItemDetailViewModel> additionalItems, int selectedIndex, boolean validateOnLoad,
      ItemsHolderSubmitListener listener) {
    ServiceCatalogAdditionalItemsHolderFragment fragment =
        new ServiceCatalogAdditionalItemsHolderFragment();
    fragment.init(additionalItems, selectedIndex, validateOnLoad, listener);

    return fragment;
  }

  private void init(List<ServiceCatalogItemDetailViewModel> additionalItems, int selectedIndex,
      boolean validateOnLoad, ItemsHolderSubmitListener listener) {
    items = additionalItems;
    this.selectedIndex = selectedIndex;
    this.validateOnLoad = validateOnLoad;
    this.listener = listener;
  }

  /**
   * Side padding with clipToPadding off lets the neighbouring pages show at the edges, and pages
   * are spaced by half that padding. For example, a padding of 32 px gives a 16 px gap.
   */
  private void configurePager() {
    int padding = (int) getResources().getDimension(R.dimen.m);
    vpAdditionalItems.setPadding(padding, 0, padding, 0);
    vpAdditionalItems.setClipToPadding(false);
    vpAdditionalItems.setPageMargin(padding / 2);
  }

  /**
   * Only items that are visible and either enabled or mandatory get a page, so page positions can
   * differ from list indexes.
   */
  private void populatePager() {
    if (items != null) {
      vpAdditionalItems.setOffscreenPageLimit(0);
      List<Fragment> fragments = new ArrayList<>();
      List<String> titles = new ArrayList<>();
      ServiceCatalogItemDetailViewModel item;
      // Stays -1 when the selected item is filtered out, leaving the pager on its first page.
      int startPage = -1;

      for (int i = 0, l = items.size(); i < l; i++) {
        item = items.get(i);
        // Only the selected item's page validates on load, and only when the dialog was asked to.
        boolean validateOnLoad = this.validateOnLoad && i == selectedIndex;

        if (item.isVisible() && (item.isEnabled() || item.isMandatory())) {
          // For example, items that are hidden, shown and shown, with selectedIndex 2, give two
          // pages and startPage 1.
          if (i == selectedIndex) {
            startPage = fragments.size();
          }
          // One title is added per page.
          titles.add("AdditionalItemFragment" + i);
          fragments.add(
              ServiceCatalogAdditionalItemFragment.newInstance(item, validateOnLoad));
        }
      }

      // Using the child fragment manager makes this dialog each page's parent fragment, which the
      // pages cast to their listener.
      TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
      vpAdditionalItems.setAdapter(adapter);

      // Moves to the selected item's page when it has one.
      if (startPage >= 0) {
        vpAdditionalItems.setCurrentItem(startPage, true);
      }
    }
  }

  /**
   * Dispatch onItemsSubmitted() to the listener
   *
   * @param itemSlug     the item slug
   * @param fieldModels  the form field models
   */
  @Override public void onItemsSubmitted(String itemSlug, Map<String, FormFieldViewModel> fieldModels) {
    if (listener != null) {
      listener.onItemsSubmitted(itemSlug, fieldModels);
    }

    dismissAllowingStateLoss();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    populatePager();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Applies a title-less full-screen style to the dialog.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen_NoTitle);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView =
        inflater.inflate(R.layout.fragment_service_catalog_additional_items_holder, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    configurePager();

    return rootView;
  }

  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  public interface ItemsHolderSubmitListener {
    void onItemsSubmitted(String itemSlug, Map<String, FormFieldViewModel> fieldModels);
  }
}
