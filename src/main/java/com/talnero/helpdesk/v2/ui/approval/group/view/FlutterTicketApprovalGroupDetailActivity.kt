/*
 * An activity that shows the approval group detail screen: it reads its args from the launch
 * intent and passes them to ApprovalGroupDetailFragment.
 */
package com.talnero.helpdesk.v2.ui.approval.group.view

import android.content.Context
import android.content.Intent
import app.flutter4.FlutterBaseArgs
import talnero.libraries.common.ui.view.flutter.common.view.activity.BaseFlutterCommonActivity
import flutter.ticketapproval.FlutterTicketApprovalGroupDetailArgs

class FlutterTicketApprovalGroupDetailActivity : BaseFlutterCommonActivity() {

    /**
     * Lazy because the activity's intent is not yet set when property initializers run.
     */
    private val args by lazy { FlutterTicketApprovalGroupDetailArgs.fromIntent(intent) }

    companion object Launcher {

        fun createIntent(
            context: Context,
            args: FlutterTicketApprovalGroupDetailArgs
        ): Intent {
            // The args go in as an extra beside empty base Flutter args, under the key the
            // fragment builder also uses.
            return BaseFlutterCommonActivity.newIntent(
                context,
                FlutterTicketApprovalGroupDetailActivity::class.java,
                FlutterBaseArgs()
            ).putExtra(
                "KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS",
                args
            )
        }
    }

    override fun createFragment(): ApprovalGroupDetailFragment {
        return ApprovalGroupDetailFragment.newInstance(args)
    }

}
