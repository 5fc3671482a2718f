package customer.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talnero.helpdesk.R

/**
 * The icons and labels the customer detail top bar reads inside with(TicketSummaryScopeProvider).
 */
object TicketSummaryScopeProvider {
    val icons = Icons
    val translations = Translations

    object Icons {
        val backIcon = R.drawable.ic_arrow_back
        val moreActionsIcon = R.drawable.ic_nav_more
    }

    object Translations {
        val customerDetailHeaderLabel: String
            @Composable get() = stringResource(R.string.customer_detail_header_label)
    }
}
