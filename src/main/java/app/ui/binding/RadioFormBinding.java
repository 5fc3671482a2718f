/*
 * Binds a LinearLayout-rooted form with a RadioGroup, four RadioButtons, an EditText, three
 * TextViews, a ProgressBar and a nested section wrapped by ToolbarBinding. inflate builds the tree
 * and passes it to bind. bind resolves eleven children by ID in a fixed order, reuses the root as
 * container, and constructs the binding only if every lookup succeeds. The first missing child
 * stops the sequence and produces a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the four RadioButton fields is found independently by ID from the root, not read
     * from radioGroup. So the binding does not show whether they sit inside that group.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RadioButton fourthRadio;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * Nested binding built by ToolbarBinding.bind from the view found under this name.
     */
    @NonNull
    public final ToolbarBinding optionsSection;
    /**
     * Same object as the root; it is not looked up by ID.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView footerText;

    private RadioFormBinding(@NonNull LinearLayout rootView, @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio, @NonNull RadioButton thirdRadio, @NonNull EditText inputText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RadioButton fourthRadio, @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup, @NonNull ToolbarBinding optionsSection, @NonNull LinearLayout container, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.inputText = inputText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.fourthRadio = fourthRadio;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.optionsSection = optionsSection;
        this.container = container;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. The addView below attaches it only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(2131493041, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches beneath the root's children and never matches the root
            // itself. So none of these IDs can resolve to the root's own view.
            id = 2131296365;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = 2131296375;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = 2131296376;
            RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            id = 2131296794;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296833;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296892;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131297188;
            RadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
            if (fourthRadio == null) {
                break missingId;
            }

            id = 2131297347;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297361;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = 2131297759;
            View optionsSection = ViewBindings.findChildViewById(rootView, id);
            if (optionsSection == null) {
                break missingId;
            }
            // Wrapping runs before footerText is searched for, so a failure inside
            // ToolbarBinding.bind surfaces ahead of a missing footer view.
            ToolbarBinding binding_optionsSection = ToolbarBinding.bind(optionsSection);

            // This step sits between lookups but performs none, so id still holds the
            // optionsSection ID here and this step never causes the missing-view throw.
            LinearLayout container = (LinearLayout) rootView;

            id = 2131297867;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new RadioFormBinding((LinearLayout) rootView, firstRadio, secondRadio, thirdRadio,
                    inputText, titleText, subtitleText, fourthRadio, progressBar, radioGroup,
                    binding_optionsSection, container, footerText);
        }
        // With eleven lookups, the resource name in this message tells which child the layout
        // lacks. For a layout missing only footerText, ten checks pass and the message names the
        // footer view.
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}
