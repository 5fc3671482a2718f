/*
 * Renders a form field's HTML value in a WebView and sends web links out to other apps. The init
 * block casts the model, then inflates and configures the WebView, loads an empty document, and
 * renders. Every step after initModel reads the lateinit binding, so moving one ahead of
 * setupWebView would throw. When the form model changes, onModelUpdated ignores its argument,
 * re-casts the current model and reloads the HTML from model.value.
 */
package com.talnero.helpdesk.ui.common.form.fields

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import app.user.navigation.ViewUtils
import app.ui.binding.WebViewDetailBinding
import app.form.FormContentFieldViewModel
import app.form.FormFieldViewModel
import app.locale.LocaleUtils
import webview.configure

class FormContentFieldView(
  context : Context,
  formFieldModel : FormFieldViewModel,
  value : String?
) : FormFieldView(context, formFieldModel, value) {

  private lateinit var contentModel : FormContentFieldViewModel
  private lateinit var binding : WebViewDetailBinding

  init {
    initModel()
    setupWebView(context)
    loadBlankPage()
    renderContent()
  }

  private fun initModel() {
    if(model is FormContentFieldViewModel) {
      contentModel = model as FormContentFieldViewModel
    } else {
      // Construction fails here, before any view is inflated, when the field was given another
      // model type.
      throw ClassCastException("To construct FormContentFieldView field, you need to pass FormContentFieldViewModel")
    }
  }

  private fun setupWebView(context: Context) {
    layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    binding = WebViewDetailBinding.inflate(LayoutInflater.from(context), this, true)
    binding.webView.contentDescription = model.label

    // configure
    binding.webView.configure()
    binding.webView.setBackgroundColor(Color.TRANSPARENT)

    binding.webView.webViewClient = ExternalLinkWebViewClient()
  }

  private fun prepareContent() {
  }

  private fun reloadContent() {
    initModel()
    prepareContent()
    loadHtmlContent()
  }

  private fun renderContent() {
    prepareContent()
    loadHtmlContent()
  }

  private fun loadBlankPage() {
    binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
  }

  /**
   * Passes model.value to ViewUtils.buildHtmlWithCss, along with the colon label string, the
   * CommonCss asset text, an empty string and a text direction derived from the app language. The
   * base URL is null.
   */
  private fun loadHtmlContent() {
    binding.webView.loadDataWithBaseURL(null,
      ViewUtils.buildHtmlWithCss(
        context.getString(R.string.label_full_colon),
        ViewUtils.readAssetText(context, "html/CommonCss.css"), "",
        LocaleUtils.helper.directionOf(TalneRoApp.from(context).getLanguage()),
        model.value
      ), "text/html", "utf-8", null
    )
  }

  override fun onModelUpdated(formFieldModel: FormFieldViewModel) {
    reloadContent()
  }

  override fun setError(error: String?) {
    // Nothing to do
  }

  class ExternalLinkWebViewClient : WebViewClient() {
    /**
     * http and https links are handed to an ACTION_VIEW activity, and returning true stops the
     * WebView loading them. Every other URL returns false and loads inside the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      if (url.startsWith("http://") || url.startsWith("https://")) {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
      }
      return false
    }
  }
}
