/*
 * Wires an AssetAssociationChooserFragment's views: a label, plus incident and change text views
 * that also act as buttons. Each of the two buttons is cast to TextView, stored on the fragment
 * and given a debounced listener that calls the matching associate method. unbind drops the field
 * references and listeners, and throws if called a second time.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AssetAssociationChooserFragment_ViewBinding implements Unbinder {

    private AssetAssociationChooserFragment target;
    private View incidentView;
    private View changeView;

    @UiThread
    public AssetAssociationChooserFragment_ViewBinding(AssetAssociationChooserFragment target,
        View view) {
        this.target = target;

        target.tvAssociateLabel = Utils.findRequiredViewAsType(view, R.id.tv_associate_asset_label, "field 'tvAssociateLabel'", TextView.class);

        // The required lookup fails with the quoted description if the layout lacks this id; the
        // same view then serves as both the field and the click target.
        View incident = Utils.findRequiredView(view, R.id.tv_associate_incident_to_asset, "field 'tvAssociateIncident' and method 'associateANewIncidentToTheAsset$talnero_app_fsProdRelease'");
        target.tvAssociateIncident = Utils.castView(incident, R.id.tv_associate_incident_to_asset, "field 'tvAssociateIncident'", TextView.class);
        incidentView = incident;
        incident.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.associateANewIncidentToTheAsset$helpdesk();
            }
        });

        View change = Utils.findRequiredView(view, R.id.tv_associate_change_to_asset, "field 'tvAssociateChange' and method 'associateANewChangeToTheAsset$talnero_app_fsProdRelease'");
        target.tvAssociateChange = Utils.castView(change, R.id.tv_associate_change_to_asset, "field 'tvAssociateChange'", TextView.class);
        changeView = change;
        change.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.associateANewChangeToTheAsset$helpdesk();
            }
        });
    }

    @Override
    public void unbind() {
        AssetAssociationChooserFragment target = this.target;
        // The null check makes a repeated unbind throw; nulling target right after marks the
        // bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAssociateLabel = null;
        target.tvAssociateIncident = null;
        target.tvAssociateChange = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so the
        // views no longer keep it reachable.
        incidentView.setOnClickListener(null);
        incidentView = null;

        changeView.setOnClickListener(null);
        changeView = null;
    }
}
