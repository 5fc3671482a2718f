/*
 * Binds an AssetFormSectionView's views and clicks. It looks up the name text, chevron, field
 * holder and footer inside the given view, failing if any is missing or of the wrong type, and
 * routes debounced footer and header clicks to the section's toggle handlers. unbind clears those
 * fields and listeners and may run only once.
 */
package com.talnero.helpdesk.ui.user.asset.form.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssetFormSectionView_ViewBinding implements Unbinder {

    private AssetFormSectionView target;
    private View footerView;
    private View headerView;

    @UiThread
    public AssetFormSectionView_ViewBinding(AssetFormSectionView target, View view) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_section_name, "field 'tvName'", TextView.class);
        target.ivExpandCollapse = Utils.findRequiredViewAsType(view, R.id.iv_section_expand_collapse, "field 'ivExpandCollapse'", ImageView.class);
        target.vgFormFieldsHolder = Utils.findRequiredViewAsType(view, R.id.vg_form_fields_holder, "field 'vgFormFieldsHolder'", ViewGroup.class);

        // The footer is looked up once and used both as the vgFooter field and as a click target,
        // which is why its description names both.
        View footer = Utils.findRequiredView(view, R.id.vg_form_section_footer, "field 'vgFooter' and method 'onFooterClicked'");
        target.vgFooter = Utils.castView(footer, R.id.vg_form_section_footer, "field 'vgFooter'", ViewGroup.class);
        footerView = footer;
        footer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFooterClicked();
            }
        });

        // The header has no field on the target; it is kept here only so unbind can remove its
        // listener.
        View header = Utils.findRequiredView(view, R.id.vg_header, "method 'onHeaderClicked'");
        headerView = header;
        header.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AssetFormSectionView target = this.target;
        // Because target is nulled on the first call, a second unbind throws here instead of
        // clearing views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivExpandCollapse = null;
        target.vgFormFieldsHolder = null;
        target.vgFooter = null;

        footerView.setOnClickListener(null);
        footerView = null;

        headerView.setOnClickListener(null);
        headerView = null;
    }
}
