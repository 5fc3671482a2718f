/*
 * Shows a task's detail fields in a RecyclerView, picking one of three row kinds from each item's
 * name: "description" as HTML in a web view, "due_date" as a label row, and all others as plain
 * text. onCreateViewHolder inflates the HTML layout only for the web kind, and the text and label
 * kinds share one layout. onBindViewHolder passes each row to a bind method for its kind, which
 * looks up that kind's views, clears them and then fills them. Links tapped in the HTML are opened
 * with SystemUtils.openUrl instead of loading inside the web view.
 */
package app.task.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleUtils
import app.user.navigation.SystemUtils
import app.user.navigation.ViewUtils
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import task.list.model.TaskDetailItem
import task.list.model.FieldValue
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import extensions.setTextValue
import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView
import webview.WebViewUtils

class TaskFieldAdapter(
        private val context: Context,
        list: List<TaskDetailItem>
) : BaseSelectableAdapter(list) {

  enum class ItemViewType {
    TEXT_VIEW_LAYOUT, WEB_VIEW_LAYOUT, LABEL_VIEW_LAYOUT
  }


  /**
   * Starts as the constructor list and is replaced by setItems, which only swaps this reference
   * and sends no change notification here.
   */
  private var items: List<TaskDetailItem> = list

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The kind is the enum ordinal: TEXT_VIEW_LAYOUT is 0, WEB_VIEW_LAYOUT is 1 and
   * LABEL_VIEW_LAYOUT is 2, so an item named "due_date" returns 2.
   */
  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    return when (item.name) {
      "description" -> ItemViewType.WEB_VIEW_LAYOUT.ordinal
      "due_date" -> ItemViewType.LABEL_VIEW_LAYOUT.ordinal
      else -> ItemViewType.TEXT_VIEW_LAYOUT.ordinal
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
    val holder = viewHolder as TaskFieldViewHolder
    // getItemViewType only yields the three ordinals, so this else branch receives only the label
    // kind.
    when (holder.itemViewType) {
      ItemViewType.WEB_VIEW_LAYOUT.ordinal -> {
        holder.bindWebItem(items[pos])
      }
      ItemViewType.TEXT_VIEW_LAYOUT.ordinal -> {
        holder.bindTextItem(items[pos])
      }
      else -> {
        holder.bindLabelItem(items[pos])
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseSelectableAdapter.BaseSelectableViewHolder {
    // Label rows also use task_field_row, so that layout has to hold tv_label, tv_value and
    // tv_timer_value for bindLabelLayout to find.
    if (viewType == ItemViewType.WEB_VIEW_LAYOUT.ordinal) {
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.task_field_html_row, parent, false)
      return TaskFieldViewHolder(view)
    }
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.task_field_row, parent, false)
    return TaskFieldViewHolder(view)
  }

    fun setItems(items: List<TaskDetailItem>) {
        this.items = items
    }

    inner class TaskFieldViewHolder(itemView: View) : BaseSelectableAdapter.BaseSelectableViewHolder(itemView, this@TaskFieldAdapter) {
        /**
         * These lateinit views are looked up again on every bind, so each one can be used only
         * after the bind for its row kind has run; description is never set on text or label rows.
         */
        lateinit var label: TextView
        lateinit var value: TextView
        lateinit var valueText: TextView
        lateinit var description: FSDetailWebView
        /**
         * One client per holder, reused on every web bind of this holder.
         */
        private val webViewClient = LinkOpeningWebViewClient(this@TaskFieldAdapter)

        fun bindTextItem(data: TaskDetailItem) {
            bindTextLayout()
            clearTextViews()
      label.setTextValue(data.title)
      // The cast throws ClassCastException if a text row's value is not a TextFieldValue.
      value.setTextValue((data.value as FieldValue.TextFieldValue).text)
    }

    fun bindWebItem(data: TaskDetailItem){
            bindWebLayout()
            clearWebViews()
      label.setTextValue(data.title)

      description.webViewClient = webViewClient

      // The HTML is built from the empty-field string, an empty string, the text direction of the
      // app's current locale code and the field text; the asset base URL lets that HTML refer to
      // files under android_asset.
      WebViewUtils.configure(description)
            val fallback = context.getString(R.string.common_field_empty)
            val direction = LocaleUtils.helper.directionOf(
                TalneRoApp.getComponent(context).localeCode()
            )
            description.loadDataWithBaseURL(
                "file:///android_asset/",
                ViewUtils.buildHtml(fallback, "", direction, (data.value as FieldValue.TextFieldValue).text),
                "text/html",
                "utf-8",
                null
            )
    }

    fun bindLabelItem(data: TaskDetailItem) {
            bindLabelLayout()
            clearAllViews()
      label.setTextValue(data.title)
      // A ResourceFieldValue fills both views, while a TextFieldValue hides the value view and
      // puts its text in valueText; any other value leaves both views cleared, with the visibility
      // they had from the previous bind.
      when (val value = data.value) {
        is FieldValue.ResourceFieldValue -> {
          this@TaskFieldViewHolder.value.setVisibility(View.VISIBLE)
          this@TaskFieldViewHolder.value.setTextValue(value.value)
          valueText.setVisibility(View.VISIBLE)
          valueText.setTextValue(value.valueText)
        }
        is FieldValue.TextFieldValue -> {
          this@TaskFieldViewHolder.value.setVisibility(View.GONE)
          valueText.setVisibility(View.VISIBLE)
          valueText.setTextValue(value.text)
        }
      }
    }

    private fun bindTextLayout() {
      // The !! fails with NullPointerException if the inflated layout lacks this id.
      label = itemView.findViewById<TextView>(R.id.tv_label)!!
      value = itemView.findViewById<TextView>(R.id.tv_value)!!
    }

    private fun bindWebLayout() {
      label = itemView.findViewById<TextView>(R.id.tv_label)!!
      description = itemView.findViewById<FSDetailWebView>(R.id.wv_description)!!
            // A color of 0 is fully transparent, so the row background shows behind the HTML.
            description.setBackgroundColor(0)
    }

    private fun bindLabelLayout() {
      label = itemView.findViewById<TextView>(R.id.tv_label)!!
      value = itemView.findViewById<TextView>(R.id.tv_timer_value)!!
      valueText = itemView.findViewById<TextView>(R.id.tv_value)!!
    }

    private fun clearTextViews() {
      label.setTextValue("")
      value.setTextValue("")
    }

    private fun clearWebViews() {
      label.setTextValue("")
      // Loads an empty page so the HTML from this holder's previous row is replaced before the new
      // content loads.
      description.loadData("", "text/html", "utf-8")
    }

    private fun clearAllViews() {
      label.setTextValue("")
      value.setTextValue("")
      valueText.setTextValue("")
    }

        // Opens http(s) links outside the web view instead of navigating inside it
        inner class LinkOpeningWebViewClient(
            private val outerInstance: TaskFieldAdapter) : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            /**
             * Returning true stops the web view from loading http and https links itself;
             * returning false for any other scheme lets the web view handle the link as usual.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    SystemUtils.openUrl(outerInstance.context, url)
                    return true
                }
                return false
            }
    }
  }
}
