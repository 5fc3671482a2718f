/*
 * Shows each SupportAssociateAsset as a two-line row inside a selectable list, with the asset name
 * above its CI type name. onCreateViewHolder inflates the two-text layout and wraps it in an inner
 * view holder that is tied to this adapter for selection. onBindViewHolder casts the holder and
 * the item at that position, then passes the item to bind. bind clears both texts before it writes
 * new ones.
 */
package app.ticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextItemBinding
import extensions.setTextValue
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import ticket.viewmodel.SupportAssociateAsset

class CiItemAdapter(items: List<SupportAssociateAsset>) : BaseSelectableAdapter(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        val ciItemBinding = TwoTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CiItemViewHolder(ciItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume the holder came from onCreateViewHolder and the item is a
        // SupportAssociateAsset; anything else throws ClassCastException.
        val viewHolder = holder as CiItemAdapter.CiItemViewHolder
        val ciItem = items[position] as SupportAssociateAsset
        viewHolder.bind(ciItem)
    }

    inner class CiItemViewHolder(private val binding: TwoTextItemBinding) :
        BaseSelectableViewHolder(binding.root, this@CiItemAdapter) {

        private fun resetFields() {
            binding.titleView.setTextValue("")
            binding.subtitleView.setTextValue("")
        }

        fun bind(ciItem: SupportAssociateAsset) {
            // Clears any text left over from the row this recycled holder showed before.
            resetFields()
            binding.titleView.setTextValue(ciItem.name)
            binding.subtitleView.setTextValue(ciItem.ciTypeName)
        }
    }
}
