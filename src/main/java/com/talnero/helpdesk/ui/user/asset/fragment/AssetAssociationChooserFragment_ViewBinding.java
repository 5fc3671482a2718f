package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import h.b_2;
import h.c_2;

/**
 * Binds the chooser's label and its two association actions. The label takes no clicks.
 */
public final class AssetAssociationChooserFragment_ViewBinding implements Unbinder {

    private AssetAssociationChooserFragment target;
    private View incidentView;
    private View changeView;

    @UiThread
    public AssetAssociationChooserFragment_ViewBinding(AssetAssociationChooserFragment target,
        View view) {
        this.target = target;

        target.tvAssociateLabel = c_2.d(view, R.id.tv_associate_asset_label, "field 'tvAssociateLabel'", TextView.class);

        // The method name in this binding, suffix included, must match the fragment's method
        // exactly. Renaming either side breaks the call.
        View incident = c_2.c(view, R.id.tv_associate_incident_to_asset, "field 'tvAssociateIncident' and method 'associateANewIncidentToTheAsset$talnero_app_fsProdRelease'");
        target.tvAssociateIncident = c_2.a(incident, R.id.tv_associate_incident_to_asset, "field 'tvAssociateIncident'", TextView.class);
        incidentView = incident;
        incident.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.associateANewIncidentToTheAsset$talnero_app_fsProdRelease();
            }
        });

        // Same pattern as the incident action: one view serves as both field and click target.
        View change = c_2.c(view, R.id.tv_associate_change_to_asset, "field 'tvAssociateChange' and method 'associateANewChangeToTheAsset$talnero_app_fsProdRelease'");
        target.tvAssociateChange = c_2.a(change, R.id.tv_associate_change_to_asset, "field 'tvAssociateChange'", TextView.class);
        changeView = change;
        change.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.associateANewChangeToTheAsset$talnero_app_fsProdRelease();
            }
        });
    }

    @Override
    public void unbind() {
        AssetAssociationChooserFragment target = this.target;
        // A second unbind throws, since target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAssociateLabel = null;
        target.tvAssociateIncident = null;
        target.tvAssociateChange = null;

        // Clearing the listeners keeps taps on retained views from reaching the unbound fragment.
        incidentView.setOnClickListener(null);
        incidentView = null;

        changeView.setOnClickListener(null);
        changeView = null;
    }
}
