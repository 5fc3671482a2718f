/*
 * Runs type-ahead lookups for one form field and feeds the results to the lookup view. attachView
 * creates a subject, and queries pushed in through onError reach performSearch on the main-thread
 * scheduler. performSearch picks a backend search from fieldName (requesters, tags, departments)
 * or, when entityType is set, the generic lookup-choice search, and maps each result to an Option.
 * Each new search disposes the previous one, so only the latest query can deliver results to
 * showChoices or errors to showError.
 */
package app.search2

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import android.content.Context
import app.callbacks.ErrorCallback
import app.form.fields.FormFieldValueFormatter
import app.formfield.TicketFilterField
import app.logging.Logger2 as Logger
import app.notifications.ItemRepository
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.template.TemplateRenderer
import app.form.contract.LookupSearchView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.common.model.CommonIdValueModel
import com.talnero.helpdesk.domain.common.model.LookupChoiceViewModel
import com.talnero.helpdesk.domain.common.model.Requester
import com.talnero.helpdesk.domain.common.model.Tag
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import account.ModuleType2
import account.Option
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2

class LookupFieldPresenter(
    userInteractor: UserInteractor,
    private val context: Context,
    private val commonInteractor: FSCommonInteractor,
    private val fieldName: String,
    private val parentId: Long,
    private val entityType: String?,
    private val formData: ItemRepository?,
    private val showEmptyOption: Boolean?,
    private val fieldNames: List<String>?
) : BaseAccountPresenter<LookupSearchView<Option>>(userInteractor), ErrorCallback {
    companion object {
        private val TAG: String = LookupFieldPresenter::class.java.getName()
    }

    /**
     * Created in attachView and null before it.
     */
    private var mSearchSubject: PublishSubject<String>? = null
    /**
     * Only the most recent search, kept so the next query can cancel it.
     */
    private var mSearchSubscription: Disposable? = null

    private fun performSearch(query: String) {
        val lookupView: LookupSearchView<Option>? = view
        if (lookupView == null) return

        // The view is told a search is starting before any request is made.
        lookupView.onPickerStart()

        val currentSearchSubscription: Disposable? = this.mSearchSubscription
        // Disposing the older request keeps a slow earlier response from overwriting the results
        // of a newer query.
        if (currentSearchSubscription != null) currentSearchSubscription.dispose()

        val lookupSingle: Single<List<Option>>?
        if (fieldName == TicketFilterField.REQUESTER.nameString) {
            lookupSingle = commonInteractor.searchRequesters(query)
                .toObservable()
                .flatMapIterable { requesters -> requesters }
                .map { requester -> requesterToOption(requester) }
                .toList()
        } else if (fieldName == TicketFilterField.TAG.nameString || fieldName == "tags") {
            // The workspace id depends on formData's workspace, whether the user is an agent, and
            // the module resolved from entityType.
            val wId: String? = userInteractor.getWorkspaceIdToCallBackendAPIs(formData?.getWorkspaceId(), userInteractor.isUserAgent, this.resolveEntityType())
            lookupSingle = commonInteractor.searchTags(query, wId)
                .toObservable()
                .flatMapIterable { tags -> tags }
                .map { tag -> tagToOption(tag) }
                .toList()
        } else if (fieldName == TicketFilterField.DEPARTMENT.nameString) {
            lookupSingle = commonInteractor.searchDepartmentsForAgent(query)
                .toObservable()
                .flatMapIterable { departments -> departments }
                .map { dept -> departmentToOption(dept) }
                .toList()
        } else if (entityType != null) {
            // Generic path; for example, an agent searching field "impact" on a ticket in account
            // 42 queries "impact_42", while a name that already contains "_42" is left unchanged.
            var apiFieldName: String = fieldName
            // Agent ticket lookups use the field name suffixed with the account id
            if (userInteractor.isUserAgent() && entityType == "ticket") {
                if (!apiFieldName.contains("_" + userInteractor.accountId)) {
                    apiFieldName += ("_" + userInteractor.accountId)
                }
            }
            val resolvedFieldName: String = apiFieldName

            // The values of the other named form fields are sent along with the query.
            lookupSingle = commonInteractor.getLookupChoices(
                query,
                resolvedFieldName,
                parentId,
                entityType,
                this.collectFieldValues()
            )
                .toObservable()
                .flatMapIterable { choices -> choices }
                .map { choice -> lookupChoiceToOption(choice) }
                .toList()
        } else {
            // No known field and no entityType, so no request is made.
            lookupSingle = null
        }

        if (lookupSingle != null) {
            val disposable: Disposable = lookupSingle
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                    { options -> this.showChoices(options!!, query) },
                    { e -> this.showError(e!!) }
                )

            // Stored both as the current search and in disposables, so it is cancelled by the next
            // query or when the presenter is disposed.
            this.mSearchSubscription = disposable
            disposables.add(disposable)
        }
    }

    /**
     * Builds name-to-text pairs from the first stored item of each name in fieldNames. With no
     * formData or no fieldNames the map is empty. Names with no items, or whose value formats to
     * null, are dropped; for names ["site", "floor"] where only site has an item, the result holds
     * just "site".
     */
    private fun collectFieldValues(): Map<String, String> {
        if (formData == null) return emptyMap()
        val names: List<String>? = this.fieldNames
        if (names == null) return emptyMap()

        return names.associateWith { name ->
            val formFields = formData.loadItems(name) as List<FormFieldDomainModel2>
            if (formFields.isNotEmpty()) FormFieldValueFormatter.toText(formFields[0].value) else null
        }
            .filterValues { value -> value != null }
            .mapValues { entry -> entry.value!! }
    }

    /**
     * The view is stopped and cleared before the new suggestions are loaded.
     */
    private fun showChoices(choices: List<Option>?, query: String) {
        val lookupView: LookupSearchView<Option>? = view
        if (lookupView == null) return
        lookupView.onStop()
        lookupView.onDataReset()
        // Insert the typed query itself as the first option
        if (showEmptyOption != null && !showEmptyOption!!) {
            (choices as MutableList<Option>).add(0, Option(query, query))
        }
        lookupView.onSuggestionsLoaded(choices)
    }

    private fun showError(e: Throwable) {
        val lookupView: LookupSearchView<Option>? = view
        if (lookupView == null) return
        lookupView.onStop()
        // Errors are reported through the base presenter as a message.
        this.handleError(e, BaseAccountPresenter.ErrorDisplay.Message)
    }

    /**
     * Requester, department and tag results all become an Option of their value and id.
     */
    private fun requesterToOption(requester: Requester): Option {
        return Option(requester.value, requester.getId())
    }

    private fun departmentToOption(dept: CommonIdValueModel): Option {
        return Option(dept.value, dept.getId())
    }

    private fun lookupChoiceToOption(choice: LookupChoiceViewModel): Option {
        var assetInfo: ArrayList<Pair<String, String>>? = null
        // assetInfo stays null unless the asset tag or the serial number passes org.apache.commons.lang.StringUtils.isNotBlank. When
        // both pass, the asset tag comes first.
        if (org.apache.commons.lang.StringUtils.isNotBlank(choice.assetTag) || org.apache.commons.lang.StringUtils.isNotBlank(choice.serialNumber)) {
            assetInfo = ArrayList<Pair<String, String>>()
            if (org.apache.commons.lang.StringUtils.isNotBlank(choice.assetTag)) {
                // Only the asset tag label goes through TemplateRenderer; the serial number label
                // is used as read.
                assetInfo.add(Pair(TemplateRenderer.render(context.getString(R.string.asset_tag)), choice.assetTag!!))
            }
            if (org.apache.commons.lang.StringUtils.isNotBlank(choice.serialNumber)) {
                assetInfo.add(Pair(context.getString(R.string.serial_number), choice.serialNumber!!))
            }
        }
        return Option(choice.value, choice.id, assetInfo)
    }

    private fun tagToOption(tag: Tag): Option {
        return Option(tag.value, tag.getId())
    }

    /**
     * For example, "service_catalog" maps to TICKETS like "ticket"; any other value, or null,
     * gives null.
     */
    private fun resolveEntityType(): ModuleType2? {
        if (this.entityType == null) return null
        when (this.entityType) {
            "ticket", "service_catalog" -> return ModuleType2.TICKETS
            "change" -> return ModuleType2.CHANGES
        }
        return null
    }

    /**
     * Each call creates a fresh subject, replacing any earlier one.
     */
    private fun subscribeToSearch() {
        mSearchSubject = PublishSubject.create<String>()

        val disposable: Disposable = mSearchSubject!!
            .observeOn(Schedulers.mainThreadScheduler())
            .subscribe(
                { query -> this.performSearch(query!!) },
                { e -> this.logError(e) }
            )

        disposables.add(disposable)
    }

    private fun logError(e: Throwable) {
        Logger.error(TAG, e)
    }

    override fun attachView(view: ErrorView) {
        super.attachView(view)
        // The subject is created here, so onError must not be called before attachView; until then
        // mSearchSubject is null and the !! would throw.
        subscribeToSearch()
    }

    override fun onError(searchQuery: String) {
        // The query text arriving through this callback is the search input.
        mSearchSubject!!.onNext(searchQuery)
    }
}
