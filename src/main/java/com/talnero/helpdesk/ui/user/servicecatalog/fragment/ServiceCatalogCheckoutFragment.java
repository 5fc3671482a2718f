/*
 * Bottom sheet that summarises a service catalog checkout and offers a request button. It shows
 * one row per item, with icon, name and an optional quantity-and-cost line, plus an optional
 * total. The checkout model goes into the arguments and is read in onCreate, while the listener is
 * kept only in a field. Both sections are hidden when the view is created and revealed in
 * onActivityCreated only where the model has content. Pressing request calls onCheckout on the
 * listener and dismisses the sheet.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.servicecatalog.viewmodel.CheckoutItemViewModel;
import app.servicecatalog.viewmodel.CheckoutViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.tracking.ViewEventTracker;

public class ServiceCatalogCheckoutFragment extends BottomSheetDialogFragment {
  @BindView(R.id.vgItemsHolder) ViewGroup vgItemsHolder;
  @BindView(R.id.vgTotalCostContainer) ViewGroup vgTotalCostContainer;
  @BindView(R.id.tvTotalCost) TextView tvTotalCost;
  private Unbinder unbinder;
  private CheckoutViewModel checkoutViewModel;
  private CheckoutListener listener;

  public static ServiceCatalogCheckoutFragment newInstance(CheckoutViewModel checkoutViewModel,
      CheckoutListener listener) {
    ServiceCatalogCheckoutFragment fragment =
        new ServiceCatalogCheckoutFragment();
    fragment.putArguments(checkoutViewModel, listener);

    return fragment;
  }

  private void putArguments(CheckoutViewModel checkoutViewModel,
      CheckoutListener listener) {
    Bundle args = new Bundle();
    // This key must match the one read in restoreArguments.
    args.putParcelable("EXTRAS_KEY_CHECKOUT_VIEW_MODEL", checkoutViewModel);

    setArguments(args);

    // The listener is stored on the instance only; it is not put in the bundle.
    this.listener = listener;
  }

  private void restoreArguments(Bundle bundle) {
    if (bundle != null) {
      checkoutViewModel = bundle.getParcelable("EXTRAS_KEY_CHECKOUT_VIEW_MODEL");
    }
  }

  /**
   * Keeps both sections hidden until showCheckoutItems decides which have content, so a null model
   * leaves both hidden.
   */
  private void hideSections() {
    vgItemsHolder.setVisibility(View.GONE);
    vgTotalCostContainer.setVisibility(View.GONE);
  }

  /**
   * A non-null item list shows the holder even when the list is empty. The total shows only when
   * its display text is non-empty.
   */
  private void showCheckoutItems() {
    if (checkoutViewModel != null) {
      if (checkoutViewModel.getItems() != null) {
        vgItemsHolder.setVisibility(View.VISIBLE);
        for (CheckoutItemViewModel item : (java.util.List<CheckoutItemViewModel>) checkoutViewModel.getItems()) {
          vgItemsHolder.addView(createItemRow(item));
        }
      }

      if (!TextUtils.isEmpty(checkoutViewModel.getDisplayTotalCost())) {
        ViewEventTracker.setTextValue(tvTotalCost, checkoutViewModel.getDisplayTotalCost());
        vgTotalCostContainer.setVisibility(View.VISIBLE);
      } else {
        vgTotalCostContainer.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The listener is notified before the sheet is dismissed, and the sheet closes even when there
   * is no listener.
   */
  @OnClick(R.id.btRequest)
  public void onRequestClicked() {
    if (listener != null) {
      listener.onCheckout();
    }

    dismissAllowingStateLoss();
  }

  /**
   * The row is inflated with vgItemsHolder as parent but not attached, so the holder's layout
   * params apply and the caller adds it. An empty quantity-and-cost text hides that line.
   */
  private View createItemRow(CheckoutItemViewModel item) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.adapter_item_checkout, vgItemsHolder, false);

    FDNetworkImageView nivIcon = (FDNetworkImageView) view.findViewById(R.id.nivIcon);
    TextView tvName = (TextView) view.findViewById(R.id.tvName);
    TextView tvQtyCost = (TextView) view.findViewById(R.id.tvQtyCost);

    nivIcon.showImage(item.getIconUrl(), R.drawable.category_placeholder, R.drawable.category_placeholder,
        null);
    ViewEventTracker.setTextValue(tvName, item.getName());

    if (!TextUtils.isEmpty(item.getDisplayQtyCost())) {
      ViewEventTracker.setTextValue(tvQtyCost, item.getDisplayQtyCost());
    } else {
      tvQtyCost.setVisibility(View.GONE);
    }

    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    showCheckoutItems();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    restoreArguments(getArguments());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_service_catalog_checkout, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    hideSections();

    return rootView;
  }

  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  public interface CheckoutListener {
    void onCheckout();
  }
}
