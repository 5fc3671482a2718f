/*
 * Lists associated assets taken from the SupportAssociateAssetsArgs that newInstance stores in the
 * fragment's arguments. The args are read lazily the first time onCreateView sets up the
 * RecyclerView, and the ButterKnife binding made there is released in onDestroyView.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.adapter.CiItemAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import ticket.viewmodel.SupportAssociateAssetsArgs

class AssociatedAssetsListFragment : Fragment() {

    private var unbinder: Unbinder? = null
    private var adapter: CiItemAdapter? = null

    @BindView(R.id.rv_associated_assets)
    lateinit var rvAssociatedAssets: FSRecyclerView

    private val args: SupportAssociateAssetsArgs by lazy {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // as when it is created without newInstance.
        SupportAssociateAssetsArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_associated_assets_list, container, false)

        unbinder = ButterKnife.bind(this, view)

        setupRecyclerView()

        return view
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        // A new adapter is built from args.assets each time the view is created.
        adapter = CiItemAdapter(args.assets)
        val layoutManager = LinearLayoutManager(context)
        rvAssociatedAssets.apply {
            this.layoutManager = layoutManager
            this.adapter = this@AssociatedAssetsListFragment.adapter
        }
    }

    private fun putArgs(args: SupportAssociateAssetsArgs) {
        // Because the args are kept in the arguments bundle rather than in plain fields, they
        // survive when the system recreates the fragment.
        this.arguments = Bundle().apply {
            putParcelable("KEY_ARGS", args)
        }
    }

    companion object {
        fun newInstance(args: SupportAssociateAssetsArgs) = AssociatedAssetsListFragment().apply {
            putArgs(args)
        }
    }
}
