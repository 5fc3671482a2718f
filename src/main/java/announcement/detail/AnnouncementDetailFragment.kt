/*
 * Shows one announcement in a header-plus-WebView screen, loading it through the injected
 * WebViewCallback presenter. onCreate injects dependencies, onViewCreated reads the ID, puts the
 * views into a loading state and attaches the presenter, and the first onResume asks the presenter
 * for the ID. The presenter answers through the AnnouncementItemView callbacks:
 * onAnnouncementSelected fills the header, chips and HTML body, and showErrorToast shows a
 * snackbar. The WebView's subresource requests also go through the presenter, while http and https
 * links open outside the app.
 */
package announcement.detail

import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.base2.BaseFragment
import app.announcement.view.AnnouncementItemView
import app.content2.WebViewCallback
import app.formfield.FormFieldMapper
import app.remoteconfig.DateParser
import app.ui.binding.IconLabelBinding
import app.ui.binding.UserProfileBinding
import app.user.navigation.SystemUtils
import ui.card.SnackbarBuilder
import webview.WebViewUtils
import datetime.DateFormats
import datetime.DateTimeParser
import extensions.setTextValue

import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.v2.domain.common.extension.invokeSync

import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase

import javax.inject.Inject

class AnnouncementDetailFragment : BaseFragment(), AnnouncementItemView {

    private lateinit var binding: UserProfileBinding

    lateinit var announcementID: String

    @Inject lateinit var formatDateUseCase: FormatDateUseCase

    /**
     * Belongs to the fragment instance rather than its view, so a view rebuilt later does not
     * fetch again.
     */
    private var hasFetched = false

    private val webViewClient =
        object : WebViewClient() {
            override fun onPageFinished(
                view: WebView,
                url: String,
            ) {
                super.onPageFinished(view, url)
            }

            // Every subresource request is handed to the presenter; a null response lets the
            // WebView load it normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                return presenter.interceptRequest(request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val url = request?.url?.toString()
                // Only http and https links are opened outside and cancelled in the WebView by
                // returning true; any other scheme, such as mailto:, returns false and stays in
                // the WebView.
                return if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    SystemUtils.openUrl(context!!, url)
                    true
                } else {
                    false
                }
            }
        }

    @Inject lateinit var presenter: WebViewCallback

    override fun getLayoutResId(): Int = 0

    /**
     * binding is only assigned in onCreateView, so this fails if called earlier.
     */
    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view callback uses presenter or
        // formatDateUseCase.
        TalneRoApp.get(requireContext()).userComponent.announcementFragmentComponent().create().inject(
            this,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the attachment lasts only as long as the
        // view.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // announcementID was set in onViewCreated, which runs before the first onResume.
        if (!hasFetched) {
            hasFetched = true
            presenter.onUrlChanged(announcementID)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty ID if the fragment was not built with newInstance.
        announcementID = requireArguments().getString("ANNOUNCEMENT_ID", "")

        setupWebView()

        // Attached after setupWebView, so a callback always finds the WebView configured.
        presenter.attachView(this)
    }

    private fun setupWebView() {
        with(binding) {
            // Loading state: INVISIBLE keeps the header's space in the layout until
            // bindAnnouncement makes these views visible.
            progressBar.visibility = View.VISIBLE
            avatar.visibility = View.INVISIBLE
            vipImageView.visibility = View.INVISIBLE
            frame.visibility = View.INVISIBLE
            with(webView) {
                setBackgroundColor(Color.TRANSPARENT)
                settings.apply {
                    allowContentAccess = false
                    allowFileAccess = false
                    javaScriptEnabled = false
                }
                WebViewUtils.configure(this)
                setWebViewClient(this@AnnouncementDetailFragment.webViewClient)
            }
        }
    }

    private fun bindAnnouncement(announcement: AnnouncementListItem) {
        with(binding) {
            avatar.visibility = View.VISIBLE
            vipImageView.visibility = View.VISIBLE
            frame.visibility = View.VISIBLE
            statusText.setTextValue(announcement.title)

            val date = DateParser.parse(announcement.createdAt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            // The !! makes binding throw when DateParser cannot read createdAt with this pattern.
            primaryText.setTextValue(FormFieldMapper.getRelativeTimeText(date!!.time))

            avatar.loadSmallAvatar(null, "", announcement.id)
            // secondaryText is left untouched when visibleFrom is absent or does not parse.
            announcement.visibleFrom?.let {
                DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT)?.let {
                        zonedTime ->
                    secondaryText.setTextValue(
                        getString(
                            R.string.announcement_detail_header_visible_from_message,
                            formatDateUseCase.invokeSync(
                                FormatDateUseCase.Parameter(
                                    date =
                                        FSDate.FSZonedDateTime(
                                            zonedTime,
                                        ),
                                    format = FSFormat.EEE_dd_MMM_yyyy_h_mm_a,
                                ),
                            ),
                        ),
                    )
                }
            }
            // Department chips are added before group chips, a null list adds none, and blank
            // names are skipped. tagsLayout is not cleared, so each call adds to the chips already
            // present.
            val groupsTitle = announcement.groups
            val departmentsTitle = announcement.departments
            departmentsTitle?.forEach {
                if (it.isNotEmpty()) {
                    val chip = IconLabelBinding.inflate(layoutInflater, null, false)
                    chip.icon.setImageResource(R.drawable.ic_card_department)
                    chip.label.setTextValue(it)
                    tagsLayout.addView(chip.root)
                }
            }
            groupsTitle?.forEach {
                if (it.isNotEmpty()) {
                    val chip = IconLabelBinding.inflate(layoutInflater, null, false)
                    chip.icon.setImageResource(R.drawable.ic_card_group)
                    chip.label.setTextValue(it)
                    tagsLayout.addView(chip.root)
                }
            }

            announcement.bodyHtml?.let {
                // The HTML is sent as base64 so that its characters are not read as URL escapes;
                // for example "<p>" is 3 bytes and becomes "PHA+".
                val data = Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING)
                webView.loadData(data, "text/html", "base64")
            }

            // Runs even when bodyHtml is null, so the spinner always ends once the header is
            // bound.
            progressBar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Stores the ID under the key that onViewCreated reads back.
         */
        fun newInstance(announcementID: String): AnnouncementDetailFragment =
            AnnouncementDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("ANNOUNCEMENT_ID", announcementID)
                    }
            }
    }

    /* AnnouncementItemView overrides */
    override fun showErrorToast(resId: Int) {
        // Anchored to binding.container, so it needs the view to exist.
        SnackbarBuilder(
            parentView = binding.container,
            message = getString(resId),
        ).build().show()
    }

    override fun onAnnouncementSelected(viewModel: AnnouncementListItem) {
        bindAnnouncement(viewModel)
    }
}
