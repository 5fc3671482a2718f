/*
 * A collapsible form section with a header showing the section name and an expand/collapse
 * chevron, a holder for the supplied field views, and a footer. The constructor inflates and binds
 * the layout, adds each field view in the map's iteration order, then applies the visibility for
 * the initial expanded state. Clicking the header or the footer flips the expanded flag and
 * recomputes the chevron, the footer and which fields show.
 */
package com.talnero.helpdesk.ui.user.asset.form.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.form.FormFieldViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;

import java.util.Map;

import app.user.navigation.ViewUtils;
import ui.tracking.ViewEventTracker;

public class AssetFormSectionView extends FrameLayout {

    @BindView(R.id.tv_section_name) TextView tvName;
    @BindView(R.id.iv_section_expand_collapse) ImageView ivExpandCollapse;
    @BindView(R.id.vg_form_fields_holder) ViewGroup vgFormFieldsHolder;
    @BindView(R.id.vg_form_section_footer) ViewGroup vgFooter;

    /**
     * The same map instance the caller passed in; getFormFieldViews hands it back, so both sides
     * see the same entries.
     */
    private Map<String, FormFieldView> formFieldViews;
    private String name;
    private boolean expanded;

    public AssetFormSectionView(Context context, String name, Map<String, FormFieldView> formFields) {
        super(context);

        this.name = name;
        this.formFieldViews = formFields;
        // Starting expanded matters: the first updateVisibility call is where hidden fields get
        // set to GONE, and the collapsed branch never touches them.
        this.expanded = true;

        initViews(context);
        populate();
    }

    private void initViews(@NonNull Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View.inflate(context, R.layout.view_asset_form_section, this);
        // Binding after inflation sets the four view fields and the header and footer click
        // handlers, which populate and updateVisibility rely on.
        ButterKnife.bind(this, this);
    }

    private void populate() {
        ViewEventTracker.setTextValue(tvName, name);

        for (FormFieldView formFieldView : formFieldViews.values()) {
            vgFormFieldsHolder.addView(formFieldView);
        }

        updateVisibility();
    }

    private void toggleExpanded() {
        expanded = !expanded;
        updateVisibility();
    }

    private void updateVisibility() {
        ivExpandCollapse.setImageResource(expanded ? R.drawable.ic_ksuite_chevron_top_24 : R.drawable.ic_ksuite_chevron_bottom_24);
        if (expanded) {
            // Only mandatory fields and fields with a value are shown; hidden fields never are
            for (FormFieldView formFieldView : formFieldViews.values()) {
                FormFieldViewModel formFieldModel = formFieldView.getFormFieldModel();
                // Precedence is (not mandatory AND value null or empty) OR hidden. An optional
                // field with an empty value is hidden, a mandatory empty field shows, and a hidden
                // field stays gone even when mandatory.
                boolean hideField = !formFieldModel.isMandatory() && (formFieldModel.getValue() == null || formFieldModel.getValue().isEmpty()) || formFieldModel.isHidden();
                if (hideField) {
                    formFieldView.setVisibility(GONE);
                } else {
                    formFieldView.setVisibility(VISIBLE);
                }
            }
        } else {
            // Collapsed mode shows every non-hidden field, optional empty ones included, and
            // leaves hidden fields at the visibility they already have.
            for (FormFieldView formFieldView : formFieldViews.values()) {
                FormFieldViewModel formFieldModel = formFieldView.getFormFieldModel();
                if (!formFieldModel.isHidden()) {
                    formFieldView.setVisibility(VISIBLE);
                }
            }
        }
        // The footer, whose click also toggles, is visible only while expanded, so expanding again
        // goes through the header.
        vgFooter.setVisibility(expanded ? VISIBLE : GONE);
    }

    public Map<String, FormFieldView> getFormFieldViews() {
        return formFieldViews;
    }

    public String getName() {
        return name;
    }

    @OnClick(R.id.vg_header)
    public void onHeaderClicked() {
        toggleExpanded();
    }

    @OnClick(R.id.vg_form_section_footer)
    public void onFooterClicked() {
        toggleExpanded();
    }
}
