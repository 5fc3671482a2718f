/*
 * A toolbar fragment that hosts a NorveLioFragment in its children layout. newInstance converts a
 * Bundle into FSFlutterCommonArgs and stores them on the fragment. onCreateView then inflates the
 * layout, runs injection and sets up the toolbar, and onViewCreated adds the child, which is built
 * from those args. The args must therefore be set before the view is created.
 */
package app.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.norvelio.NorveLioFragment
import app.routes.FSFlutterCommonArgs
import app.template.TemplateRenderer
import app.ui.binding.FrameSectionBinding
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import toolbar.ToolbarFragment

class ContainerFragment : ToolbarFragment() {
    private lateinit var binding: FrameSectionBinding

    /**
     * Only newInstance assigns this. Being lateinit, reading it in showChildFragment before it is
     * assigned throws.
     */
    lateinit var args: FSFlutterCommonArgs

    override fun getLayoutResId(): Int {
        TODO("Not yet implemented")
    }

    override fun getContentView(): View {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FrameSectionBinding.inflate(inflater, container, false)
        // Injection runs after the binding is inflated and before the toolbar is set up, and a new
        // component is built on every view creation.
        TalneRoApp.getInstance(context).appComponent().containerComponentFactory().create().inject(this)

        val toolbarView = binding.footerSection.toolbar
        setupToolbarActions(toolbarView, TemplateRenderer.render(getString(R.string.common_result)), true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only once the view exists, because the transaction targets
        // children_layout inside it.
        showChildFragment()
    }

    private fun showChildFragment() {
        val fragment = NorveLioFragment.newInstance(args)

        childFragmentManager.beginTransaction().apply {
            // replace swaps out any fragment already in the container instead of stacking a second
            // child when the view is recreated.
            replace(R.id.children_layout, fragment)
            commit()
        }
    }

    companion object {

        fun newInstance(args: Bundle): ContainerFragment = ContainerFragment().apply {
            this.args = FSFlutterCommonArgs.toFSFlutterCommonArgs(args)
        }
    }
}
