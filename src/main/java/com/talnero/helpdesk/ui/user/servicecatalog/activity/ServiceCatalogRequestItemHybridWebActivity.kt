/*
 * Hosts a web screen for requesting a service catalog item, and needs an item display id from its
 * launch extras. Without the id it finishes before any injection. With the id it builds a
 * request-item component keyed by that id, injects itself and attaches the inherited presenter.
 * When the request succeeds it returns RESULT_OK with a success flag to the caller and closes.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.common.activity.BaseHybridWebActivity

class ServiceCatalogRequestItemHybridWebActivity : BaseHybridWebActivity() {
    private var itemDisplayId: String? = null

    // region - Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readItemDisplayId(intent.extras)
        checkItemDisplayId()
        // finish() only schedules closing, so this return stops injection and presenter attachment
        // from running without an id.
        if (itemDisplayId == null) return
        TalneRoApp
            .from(this)
            .getAppComponent()
            .requestItemComponentFactory()
            .create(itemDisplayId!!)
            .inject(this)
        presenter.attachView(this)
    }
    // endregion

    private fun readItemDisplayId(bundle: Bundle?) {
        if (bundle != null) {
            itemDisplayId = bundle.getString("EXTRA_KEY_ITEM_DISPLAY_ID")
        }
    }

    private fun checkItemDisplayId() {
        if (itemDisplayId == null) {
            finish()
        }
    }

    // region - Contract Implementation Methods
    override fun onItemRequestSuccess() {
        val successIntent = Intent()
        successIntent.putExtra("EXTRA_KEY_IS_REQUEST_ITEM_SUCCESSFULLY", true)
        setResult(Activity.RESULT_OK, successIntent)
        finish()
    }
    // endregion
}
