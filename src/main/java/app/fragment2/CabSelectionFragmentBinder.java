/*
 * Assigns an ArticleFilterView to the presenter field of a RequestCabSelectionFragment, replacing
 * any earlier value.
 */
package app.fragment2;

import com.talnero.helpdesk.ui.user.approval.fragment.RequestCabSelectionFragment;

import app.view6.ArticleFilterView;

public abstract class CabSelectionFragmentBinder {
   public static void injectSelection(RequestCabSelectionFragment fragment, ArticleFilterView presenter) {
      fragment.presenter = presenter;
   }
}
