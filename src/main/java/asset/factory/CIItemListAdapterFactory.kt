/*
 * Creates a CIItemListAdapter that starts with an empty, untyped item list.
 */
package asset.factory

import android.content.Context
import com.talnero.helpdesk.ui.user.asset.adapter.CIItemListAdapter
import java.util.ArrayList

abstract class CIItemListAdapterFactory {
    companion object Factory {
        fun create(context: Context) = CIItemListAdapter(context, ArrayList<Any?>())
    }
}
