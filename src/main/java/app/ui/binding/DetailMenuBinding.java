/*
 * Binds an existing LinearLayout menu to typed fields. bind searches the given root by id for an
 * icon, six row layouts, a title, a detail row and three text views, then passes them with the
 * root to the private constructor. There is no inflate method, so the view must be inflated
 * elsewhere. Lookups run one after another, and the first missing view ends the search with an
 * exception, so every returned instance has all fields non-null. getRoot returns the same
 * LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The six row fields are separate views, each found under its own id. bind fills them in field
   * order, from first to sixth.
   */
  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final LinearLayout rowSixth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  private DetailMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull LinearLayout rowFourth,
      @NonNull LinearLayout rowFifth, @NonNull LinearLayout rowSixth, @NonNull TextView titleText,
      @NonNull LinearLayout detailRow, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.titleText = titleText;
    this.detailRow = detailRow;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, but that cast runs only after all twelve lookups succeed. A
   * root of the wrong type with every child present therefore fails at the constructor call with
   * ClassCastException.
   */
  @NonNull
  public static DetailMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, and a null result breaks out so the code
    // after the block can report that id. For example, if the fourth row is missing, id is
    // 2131297027 and the views found before it are dropped.
    missingId: {
      id = 2131296654;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297024;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = 2131297025;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = 2131297026;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = 2131297027;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = 2131297032;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = 2131297033;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = 2131297334;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297494;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = 2131297484;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297485;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297486;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only if all twelve lookups found a view. The root is passed only as rootView.
      return new DetailMenuBinding((LinearLayout) rootView, icon, rowFirst, rowSecond, rowThird,
          rowFourth, rowFifth, rowSixth, titleText, detailRow, labelText, valueText, hintText);
    }
    // getResourceName turns the id into the resource's name. This line is reached only through a
    // break, so id is always an id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, with the resource name appended to
    // the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
