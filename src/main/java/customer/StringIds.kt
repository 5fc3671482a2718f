package customer

import com.talnero.helpdesk.R

/**
 * The string resources used by CustomerAssetsViewModel.
 */
object StringIds {
    @JvmField val customer_assets_title = R.string.customer_assets_title
}
