/*
 * Shows a full-screen coach mark that closes with RESULT_OK when its root layout is tapped
 * anywhere. Views are looked up through findCachedView, which keeps findViewById results per id in
 * a map created on first use.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnero.helpdesk.R;
import app.base2.BaseActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManageAccountsCoachMarkActivity extends BaseActivity {

    private HashMap viewCache;

    public static final Companion companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_accounts_coach_mark);
        ((RelativeLayout) findCachedView(R.id.vg_root)).setOnClickListener(
            (View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                    Intent returnIntent = new Intent();
                    // An empty intent is returned, so the caller learns only the OK result code.
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            })
        );
    }

    @Override
    protected View getRootView() {
        ConstraintLayout root = (ConstraintLayout) findCachedView(R.id.announcement_detail_root);
        return (View) root;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Repeated ids skip findViewById; vg_root, for example, is searched once. A null result is
     * stored too, but get then returns null, so that id is searched again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Holds no members. The public constructor taking DefaultConstructorMarker only delegates to
     * the private one, and the static companion field is built through it with null.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
