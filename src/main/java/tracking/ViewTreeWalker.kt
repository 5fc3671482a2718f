/*
 * Builds a list of NodeInfo from a view up through its ancestors, reading each view's text, id
 * name, content description and screen bounds. Text comes from a bounded depth-first search.
 * Redaction and ignore checks walk the parent chain, and a process-wide redactAll flag set by
 * setRedactAll overrides per-view tags.
 */
package tracking

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.device.info.PropertyUtils
import app.tracking.BoundingBox
import app.tracking.NodeInfo
import capture.CaptureSuppressor
import keys.TrackingKeys

object ViewTreeWalker {

    /**
     * Limits both how far up the chain collectNodes reads text and how deeply extractText nests
     * into children.
     */
    private const val MAX_TEXT_TRAVERSE_DEPTH = 4
    /**
     * Only the first two children of each ViewGroup are searched for text.
     */
    private const val MAX_CHILDREN_PER_NODE = 2
    private val MAX_NODE_LIMIT = 30

    private var redactAll = false

    /**
     * When rootView is given, it replaces the starting view's real parent, so the walk continues
     * through rootView and its ancestors.
     */
    fun collectNodes(view : View, rootView: View? = null) : List<NodeInfo>{
        val nodes = mutableListOf<NodeInfo>()

        var current : View? = view
        var myDepth = 0
        while(current != null){
            // Checked before each node is built, so the list stops growing at the limit.
            if(nodes.size == MAX_NODE_LIMIT){
                break
            }
            val location = IntArray(2)
            current.getLocationOnScreen(location)
            val myBounds = BoundingBox(location[0], location[1], current.width, current.height)

            // Only views at depths 0 to 3 on the chain get text.
            val text : String? = if(myDepth < MAX_TEXT_TRAVERSE_DEPTH) getViewText(current) else null
            val accessibilityString : String? = current.contentDescription?.toString()

            val node = NodeInfo.Builder()
                            .setNodeName(current.javaClass.name).apply {
                                text?.let { setNodeText(it) }
                                getViewIdName(current)?.let { setId(it) }
                                accessibilityString?.let { setAccessibilityLabel(it) }
                            }.setBoundingBox(myBounds)
                            .build()

            val key = current.getTag(TrackingKeys.NODE_TAG)
            // A String tag adds a second entry named by it right after the view's node. At size
            // 29, adding the pair would pass 30, so the walk returns without this view.
            if(key is String){
                if(nodes.size > MAX_NODE_LIMIT - 2) {
                    return nodes
                }
                nodes.add(node)
                nodes.add(NodeInfo.Builder().setNodeName(key).build())
            }
            else nodes.add(node)

            myDepth++

            val parent = current.parent
            // The jump to rootView happens only from the starting view. Later steps follow parents
            // until one is not a View.
            current = if(rootView != null && current == view) rootView
            else if(parent is View) parent else null
        }

        // The current capture's node name can take a remaining slot.
        if(nodes.size < MAX_NODE_LIMIT) {
            // Append the current capture's node name when there is room left
            CaptureSuppressor.current()?.let{
                it.properties.nodeName?.let { key ->
                    nodes.add(NodeInfo.Builder().setNodeName(key).build())
                }
            }
        }

        return nodes
    }


    fun getViewText(view: View): String? {
        return extractText(view, 0).first
    }

    /**
     * The second value comes from truncateString to 64 characters or is false. A true value from a
     * child stops the scan of its siblings.
     */
    private fun extractText(view: View, depth: Int): Pair<String?, Boolean> {
        var text: String? = null
        when (view) {
            is TextView ->
                text = view.text.toString()
            is ViewGroup -> {
                var finish = false
                var result : String?
                val foundTexts = mutableListOf<String>()
                if(depth < MAX_TEXT_TRAVERSE_DEPTH){
                    val maxChildren = minOf(view.childCount, MAX_CHILDREN_PER_NODE)
                    for (i in 0 until maxChildren) {
                        val child: View = view.getChildAt(i)
                        val (first, second) = extractText(child, depth + 1)
                        result = first
                        if (result != null && result.isNotEmpty()) foundTexts.add(result)
                        finish = second
                        if (finish) break
                    }
                }
                // Texts from the searched children are joined with single spaces, and an empty
                // result becomes null.
                text = foundTexts.joinToString(" ")
                if(text.isEmpty())  text = null
            }
        }
        // Non-empty text is replaced by four asterisks when shouldRedact holds for this view.
        if(text != null && text.isNotEmpty() && shouldRedact(view)) return "****" to false
        return if(text == null) null to false
        else PropertyUtils.truncateString(text, 64)
    }

    private fun hasIgnoreInteractionTag(view: View): Boolean {
        // A view is marked either by the plain tag string or by a true value under the keyed tag.
        return view.tag == "heapIgnoreInteractions"
                || view.getTag(TrackingKeys.IGNORE_INTERACTIONS_TAG) == true
    }

    private fun hasRedactTextTag(view: View): Boolean {
        return view.tag == "heapRedactText"
                || view.getTag(TrackingKeys.REDACT_TEXT_TAG) == true
    }

    fun markTextRedacted(view: View?) {
        view?.setTag(TrackingKeys.REDACT_TEXT_TAG, true)
    }

    fun setRedactAll(value: Boolean) {
        redactAll = value
    }

    /**
     * Recurses through the parents, so a tag on any ancestor makes the view ignored.
     */
    fun isInteractionIgnored(view: View?): Boolean {
        view?.apply {
            if (hasIgnoreInteractionTag(this)) return true
            if (this.parent !is ViewGroup) return false
            return isInteractionIgnored(this.parent as ViewGroup)
        }
        return false
    }

    fun shouldRedact(view: View?): Boolean {
        // With redactAll set, this returns true for every view, including null.
        if (redactAll) return true
        view?.apply {
            // EditText content is masked without needing any tag.
            if(view is EditText) return true
            if (hasRedactTextTag(this)) return true
            if (this.parent !is ViewGroup) return false
            return shouldRedact(this.parent as ViewGroup)
        }
        return false
    }

    fun getResourceEntryName(resources: Resources, id: Int): String? {
        // getResourceName gives the full package:type/entry form. An id that does not resolve
        // raises NotFoundException, which is caught here and gives null.
        return try {
            resources.getResourceName(id) // Example: "com.example.app:id/button_submit"
        } catch (e: Resources.NotFoundException) {
            null
        }
    }


    fun getViewIdName(view : View): String? {
        return getResourceEntryName(view.getResources(), view.getId())
    }
}
