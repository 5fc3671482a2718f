/*
 * Lets the user pick and order which fields the asset, change and ticket list items show, with a
 * preview card for each. On create the presenter is injected, attached and asked to load all
 * modules. showFieldSettings receives one module's saved order, splits that module's known fields
 * into an ordered shown list and a remaining list, and renders up to four sample views. A card's
 * icon opens a bottom sheet with both lists; its onOptionsSaved callback replaces them and sends a
 * 1-based position map to the presenter for saving. The six per-module lists are the state all
 * these steps share.
 */
package com.talnero.helpdesk.ui.user.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import app.base2.BaseActivity
import ui.card.FieldTextView
import ui.card.InfoCard
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.common.util.ChangeListItemDefaultFields
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields
import com.talnero.helpdesk.ui.common.fragment.OptionReorderableNRemovableBottomSheetFragment
import account.ModuleType2
import account.Option
import app.ui.binding.DetailScrollBinding
import extensions.setTextValue
import ui.tracking.trackClick
import talnero.libraries.common.business.data.model.asset.AssetListItemDefaultFields
import javax.inject.Inject
import contract.CustomizationContract
import app.template.TemplateRenderer
import user.view.UserCustomizationView

/**
 * Serves as the presenter's view (UserCustomizationView) and as the listener the field sheet
 * reports saves to.
 */
class SettingsCustomDisplayFieldsActivity : BaseActivity(), UserCustomizationView, OptionReorderableNRemovableBottomSheetFragment.OptionsListener {

    /**
     * Injected in onCreate from the user component; because the property is lateinit, any use
     * before the inject call throws.
     */
    @Inject
    lateinit var presenter: CustomizationContract

    private lateinit var binding: DetailScrollBinding
    /**
     * Time of the last accepted icon tap, in SystemClock.elapsedRealtime milliseconds; it stays 0
     * until the first tap.
     */
    private var lastClickTime: Long = 0

    /**
     * For each module, the Reorderable list holds the fields shown on the preview card in display
     * order, and the More list holds the module's other known fields. All six lists start empty,
     * are filled by showFieldSettings, are handed to the sheet, and are replaced wholesale by
     * onOptionsSaved.
     */
    private var assetReorderableFields: ArrayList<Option> = ArrayList()
    private var assetMoreFields: ArrayList<Option> = ArrayList()
    private var changeReorderableFields: ArrayList<Option> = ArrayList()
    private var changeMoreFields: ArrayList<Option> = ArrayList()
    private var ticketReorderableFields: ArrayList<Option> = ArrayList()
    private var ticketMoreFields: ArrayList<Option> = ArrayList()

    /**
     * Module strings other than the three known types are ignored. fieldsOrderMap is read as a
     * 1-based position map, so its keys must run 1..size and each value must be a key of the
     * module's label map; otherwise the lookup returns null and the !! on the label throws.
     * Example: {1: tag, 2: location} against six asset labels gives two shown options in that
     * order and four in the More list.
     */
    override fun showFieldSettings(genericListItemFieldCustomizationSetting: GenericListItemFieldCustomizationSetting) {
        if (ModuleType2.ASSETS.getType().equals(genericListItemFieldCustomizationSetting.module)) {
            val assetFieldLabels = buildAssetFieldLabels()
            // Starts as every known field name and loses each one that gets placed; the remainder
            // becomes the More list. Its order therefore follows HashMap iteration, not the order
            // the labels were put in.
            val listOfDefaults = ArrayList<String>()
            listOfDefaults.addAll(assetFieldLabels.keys)

            // Entries are appended to the lists as they stand; nothing here empties them first.
            for (i in 1..genericListItemFieldCustomizationSetting.fieldsOrderMap.size) {
                val key = genericListItemFieldCustomizationSetting.fieldsOrderMap[i]
                val label: String = assetFieldLabels[key]!!
                assetReorderableFields.add(Option(label, key))
                // remove drops only one matching entry, so a name saved at two positions is added
                // twice to the shown list.
                listOfDefaults.remove(key)
            }

            for (f in listOfDefaults) {
                assetMoreFields.add(Option(assetFieldLabels[f], f))
            }

            renderModuleFields(ModuleType2.ASSETS)
            binding.titleText.visibility = View.VISIBLE
            binding.headerSection.root.visibility = View.VISIBLE
        } else if (ModuleType2.CHANGES.getType().equals(genericListItemFieldCustomizationSetting.module)) {
            val changeFieldLabels = buildChangeFieldLabels(this@SettingsCustomDisplayFieldsActivity)
            val listOfDefaults = ArrayList<String>()
            listOfDefaults.addAll(changeFieldLabels.keys)

            for (i in 1..genericListItemFieldCustomizationSetting.fieldsOrderMap.size) {
                val key = genericListItemFieldCustomizationSetting.fieldsOrderMap[i]
                val label = changeFieldLabels[key]!!
                changeReorderableFields.add(Option(label, key))
                listOfDefaults.remove(key)
            }

            for (f in listOfDefaults) {
                changeMoreFields.add(Option(changeFieldLabels[f], f))
            }

            // Changes reveal the subtitle text and body card, as assets do for title and header;
            // the tickets branch changes no visibility, so the footer keeps its layout state.
            renderModuleFields(ModuleType2.CHANGES)
            binding.subtitleText.visibility = View.VISIBLE
            binding.bodySection.root.visibility = View.VISIBLE
        } else if (ModuleType2.TICKETS.getType().equals(genericListItemFieldCustomizationSetting.module)) {
            val ticketFieldLabels = buildTicketFieldLabels(this@SettingsCustomDisplayFieldsActivity)
            val listOfDefaults = ArrayList<String>()
            listOfDefaults.addAll(ticketFieldLabels.keys)

            for (i in 1..genericListItemFieldCustomizationSetting.fieldsOrderMap.size) {
                val key = genericListItemFieldCustomizationSetting.fieldsOrderMap[i]
                val label = ticketFieldLabels[key]!!
                ticketReorderableFields.add(Option(label, key))
                listOfDefaults.remove(key)
            }

            for (f in listOfDefaults) {
                ticketMoreFields.add(Option(ticketFieldLabels[f], f))
            }

            renderModuleFields(ModuleType2.TICKETS)
        }
    }

    private fun loadFieldSettings() {
        presenter.loadAllModules()
    }

    /**
     * onCreate inflates DetailScrollBinding and sets it as content itself, so no layout resource
     * id (0) and no root view (null) are supplied here.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getRootView(): View? {
        return null
    }

    /**
     * Order matters: the binding must exist before setupViews and before any presenter callback
     * touches it. Injection must come before attachView, and the view is attached before the load
     * is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TalneRoApp.from(this).userComponent().customDisplayFieldsComponentBuilder().build().inject(this)
        setupViews()
        presenter.attachView(this)
        loadFieldSettings()
    }

    /**
     * Maps each asset field name to its display label; some labels pass through
     * TemplateRenderer.render, while the others are raw string resources. A new map is built on
     * each call, including once per field rendered.
     */
    private fun buildAssetFieldLabels(): HashMap<String, String> {
        val map = HashMap<String, String>()

        map[AssetListItemDefaultFields.ASSET_TAG.fieldName] = TemplateRenderer.render(getString(R.string.asset_tag))
        map[AssetListItemDefaultFields.LOCATION.fieldName] = getString(R.string.common_location)
        map[AssetListItemDefaultFields.DEPARTMENT.fieldName] = TemplateRenderer.render(getString(R.string.common_department))
        map[AssetListItemDefaultFields.MANAGED_BY.fieldName] = getString(R.string.asset_managed_by)
        map[AssetListItemDefaultFields.GROUP_NAME.fieldName] = getString(R.string.asset_support_group)
        map[AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName] = getString(R.string.common_impact)

        return map
    }

    companion object {

        /**
         * JvmStatic lets Java callers call createIntent on the class directly.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsCustomDisplayFieldsActivity::class.java)
        }

        /**
         * Same name-to-label mapping for change fields. It takes a Context rather than using this
         * activity, so no instance is needed. Its nine keys are the only change fields that can be
         * shown or offered.
         */
        fun buildChangeFieldLabels(context: Context): HashMap<String, String> {
            val map = HashMap<String, String>()

            map[ChangeListItemDefaultFields.STATUS_NAME.fieldName] = context.getString(R.string.main_status)
            map[ChangeListItemDefaultFields.IMPACT_NAME.fieldName] = context.getString(R.string.common_impact)
            map[ChangeListItemDefaultFields.OWNER_NAME.fieldName] = context.getString(R.string.common_owner)
            map[ChangeListItemDefaultFields.CHANGE_TYPE.fieldName] = TemplateRenderer.render(context.getString(R.string.change_change_type))
            map[ChangeListItemDefaultFields.RISK_TYPE.fieldName] = context.getString(R.string.common_risk)
            map[ChangeListItemDefaultFields.REQUESTER_NAME.fieldName] = TemplateRenderer.render(context.getString(R.string.common_requester))
            map[ChangeListItemDefaultFields.GROUP_NAME.fieldName] = TemplateRenderer.render(context.getString(R.string.common_agent_group))
            map[ChangeListItemDefaultFields.PRIORITY_NAME.fieldName] = context.getString(R.string.ticket_priority)
            map[ChangeListItemDefaultFields.APPROVAL_STATUS.fieldName] = context.getString(R.string.change_approval_status)

            return map
        }

        /**
         * The four ticket fields known to this screen (status, requester, priority and agent),
         * keyed by field name.
         */
        fun buildTicketFieldLabels(context: Context): HashMap<String, String> {
            val map = HashMap<String, String>()

            map[TicketListItemDefaultFields.STATUS_NAME.fieldName] = context.getString(R.string.main_status)
            map[TicketListItemDefaultFields.REQUESTER_NAME.fieldName] = TemplateRenderer.render(context.getString(R.string.common_requester))
            map[TicketListItemDefaultFields.PRIORITY_NAME.fieldName] = context.getString(R.string.ticket_priority)
            map[TicketListItemDefaultFields.AGENT_NAME.fieldName] = TemplateRenderer.render(context.getString(R.string.ticket_agent))

            return map
        }
    }

    /**
     * Each card's icon opens the sheet for its own module: header for assets, body for changes,
     * footer for tickets. renderModuleFields and clearModuleViews use the same section-to-module
     * pairing.
     */
    private fun setupViews() {
        setSupportActionBar(binding.infoSection.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.title = getString(R.string.devices_settings_sort_and_filter_field_title)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }

        binding.titleText.setTextValue(TemplateRenderer.render(getString(R.string.settings_custom_display_fields_page_title)))
        binding.subtitleText.setTextValue(TemplateRenderer.render(getString(R.string.change_title)))
        binding.headerSection.icon.setOnClickListener { view ->
            view.trackClick()
            showCustomizationSheet(ModuleType2.ASSETS)
        }
        binding.bodySection.icon.setOnClickListener { view ->
            view.trackClick()
            showCustomizationSheet(ModuleType2.CHANGES)
        }
        binding.footerSection.icon.setOnClickListener { view ->
            view.trackClick()
            showCustomizationSheet(ModuleType2.TICKETS)
        }
    }

    /**
     * Rebuilds one module's preview card from its Reorderable list. Rows are cleared first so
     * repeated calls do not stack views. Then the first four fields go into rowFirst through
     * rowFourth; a fifth or later field matches no when branch and is not shown. Placing field 1
     * reveals rowFifth and field 3 reveals rowSixth, which clearModuleViews hides again.
     */
    private fun renderModuleFields(module: ModuleType2) {
        clearModuleViews(module)

        if (ModuleType2.ASSETS == module) {
            binding.headerSection.titleText.setTextValue(TemplateRenderer.render(getString(R.string.main_asset)))
            binding.headerSection.valueText.setTextValue(TemplateRenderer.render(getString(R.string.devices_details_hero_title_hint)))
            binding.headerSection.valueText.visibility = View.VISIBLE
            binding.headerSection.subtitleText.visibility = View.GONE
            // i is the 1-based slot and i - 1 the list index. With three fields, slots 1–3 fill
            // rowFirst, rowSecond and rowThird, and rowFourth stays empty.
            for (i in 1..assetReorderableFields.size) {
                val fieldName = assetReorderableFields[i - 1].id
                // If the id is missing from the map, the label is null, and any builder branch
                // that recognises the name then throws on label!!.
                val label = buildAssetFieldLabels()[fieldName]
                val view = buildAssetFieldView(fieldName!!, label)
                when (i) {
                    1 -> {
                        binding.headerSection.rowFirst.addView(view)
                        binding.headerSection.rowFifth.visibility = View.VISIBLE
                    }

                    2 -> binding.headerSection.rowSecond.addView(view)
                    3 -> {
                        binding.headerSection.rowThird.addView(view)
                        binding.headerSection.rowSixth.visibility = View.VISIBLE
                    }

                    4 -> binding.headerSection.rowFourth.addView(view)
                }
            }
        } else if (ModuleType2.CHANGES == module) {
            binding.bodySection.titleText.setTextValue(TemplateRenderer.render(getString(R.string.common_changes)))
            // A fixed sample identifier shown as the preview change's subtitle.
            binding.bodySection.subtitleText.setTextValue("CHN-32")
            binding.bodySection.subtitleText.visibility = View.VISIBLE
            binding.bodySection.valueText.visibility = View.GONE

            for (i in 1..changeReorderableFields.size) {
                val fieldName = changeReorderableFields[i - 1].id
                val label = buildChangeFieldLabels(this@SettingsCustomDisplayFieldsActivity)[fieldName]
                // Change fields also go through buildAssetFieldView, which holds the change
                // branches too.
                val view = buildAssetFieldView(fieldName!!, label)
                when (i) {
                    1 -> {
                        binding.bodySection.rowFirst.addView(view)
                        binding.bodySection.rowFifth.visibility = View.VISIBLE
                    }

                    2 -> binding.bodySection.rowSecond.addView(view)
                    3 -> {
                        binding.bodySection.rowThird.addView(view)
                        binding.bodySection.rowSixth.visibility = View.VISIBLE
                    }

                    4 -> binding.bodySection.rowFourth.addView(view)
                }
            }
        } else if (ModuleType2.TICKETS == module) {
            binding.footerSection.titleText.setTextValue(TemplateRenderer.render(getString(R.string.devices_details_activity_title)))
            binding.footerSection.labelText.setTextValue(TemplateRenderer.render(getString(R.string.detail_complete_reply_body_label)))
            binding.footerSection.valueText.visibility = View.VISIBLE
            binding.footerSection.valueText.visibility = View.GONE
            binding.footerSection.hintText.visibility = View.GONE
            for (i in 1..ticketReorderableFields.size) {
                val fieldName = ticketReorderableFields[i - 1].id
                val label = buildTicketFieldLabels(this@SettingsCustomDisplayFieldsActivity)[fieldName]
                // Tickets use their own builder, which produces InfoCard views for most fields.
                val view = buildTicketFieldView(fieldName!!, label)
                when (i) {
                    1 -> {
                        binding.footerSection.rowFirst.addView(view)
                        binding.footerSection.rowFifth.visibility = View.VISIBLE
                    }

                    2 -> binding.footerSection.rowSecond.addView(view)
                    3 -> {
                        binding.footerSection.rowThird.addView(view)
                        binding.footerSection.rowSixth.visibility = View.VISIBLE
                    }

                    4 -> binding.footerSection.rowFourth.addView(view)
                }
            }
        }
        // Asks TransitionManager to animate the root's layout change; this runs after every
        // render, whichever module branch matched.
        animateLayoutChange()
    }

    /**
     * Builds a sample value view for an asset or change field. Managed-by, owner, requester and
     * change group get a LabelValueView; every other match gets a FieldTextView with the label and
     * a sample string. Branches are tested in order, so if an asset and a change constant share a
     * name, the asset view is used. A name no branch matches returns null.
     */
    private fun buildAssetFieldView(fieldName: String, label: String?): FrameLayout? {
        var valueView: FrameLayout? = null

        if (AssetListItemDefaultFields.ASSET_TAG.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, TemplateRenderer.render(getString(R.string.sample_asset_tag)))
        } else if (AssetListItemDefaultFields.DEPARTMENT.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, TemplateRenderer.render(getString(R.string.sample_department)))
        } else if (AssetListItemDefaultFields.LOCATION.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.sample_location))
        } else if (AssetListItemDefaultFields.MANAGED_BY.fieldName == fieldName) {
            valueView = LabelValueView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_user))
        } else if (AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName == fieldName) {
            valueView = FieldTextView(
                this@SettingsCustomDisplayFieldsActivity,
                label!!,
                getString(R.string.sample_impact)
            )
        } else if (AssetListItemDefaultFields.GROUP_NAME.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_group))
        } else if (ChangeListItemDefaultFields.STATUS_NAME.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_status))
        } else if (ChangeListItemDefaultFields.IMPACT_NAME.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.sample_impact))
        } else if (ChangeListItemDefaultFields.OWNER_NAME.fieldName == fieldName) {
            valueView = LabelValueView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_user))
        } else if (ChangeListItemDefaultFields.CHANGE_TYPE.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.change_type))
        } else if (ChangeListItemDefaultFields.RISK_TYPE.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_priority))
        } else if (ChangeListItemDefaultFields.REQUESTER_NAME.fieldName == fieldName) {
            valueView = LabelValueView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_user))
        } else if (ChangeListItemDefaultFields.GROUP_NAME.fieldName == fieldName) {
            valueView = LabelValueView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_group))
        } else if (ChangeListItemDefaultFields.PRIORITY_NAME.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.change_priority))
        } else if (ChangeListItemDefaultFields.APPROVAL_STATUS.fieldName == fieldName) {
            valueView = FieldTextView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.approval_status))
        }
        return valueView
    }

    /**
     * Ticket counterpart: priority, status and agent get an InfoCard whose last argument is null,
     * requester gets a LabelValueView, and an unknown name gives null.
     */
    private fun buildTicketFieldView(fieldName: String, label: String?): FrameLayout? {
        var valueView: FrameLayout? = null

        if (fieldName == TicketListItemDefaultFields.PRIORITY_NAME.fieldName) {
            valueView = InfoCard(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_priority), null)
        } else if (fieldName == TicketListItemDefaultFields.REQUESTER_NAME.fieldName) {
            valueView = LabelValueView(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_user))
        } else if (fieldName == TicketListItemDefaultFields.STATUS_NAME.fieldName) {
            valueView = InfoCard(this@SettingsCustomDisplayFieldsActivity, label!!, getString(R.string.common_status), null)
        } else if (fieldName == TicketListItemDefaultFields.AGENT_NAME.fieldName) {
            // The agent's sample value is the common_user string passed through
            // TemplateRenderer.render, unlike the raw string used for the requester.
            val agentLabel = label!!
            val superP = getString(R.string.common_user)
            val superPText = TemplateRenderer.render(superP)
            valueView = InfoCard(this@SettingsCustomDisplayFieldsActivity, agentLabel, superPText, null)
        }

        return valueView
    }

    /**
     * Disposes the presenter before the activity itself is torn down.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Only the toolbar Up button is handled, by finishing; any other item returns false without
     * calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeScreen()
            return true
        }
        return false
    }

    /**
     * Re-renders a module from its current lists; after a sheet save, these hold what
     * onOptionsSaved stored.
     */
    override fun showDelegatee(module: ModuleType2) {
        renderModuleFields(module)
    }

    fun closeScreen() {
        finish()
    }

    /**
     * Empties the four field rows of one module's card and hides rowFifth and rowSixth; any other
     * module value leaves the views untouched.
     */
    fun clearModuleViews(moduleBeingCustomized: ModuleType2) {
        if (ModuleType2.ASSETS == moduleBeingCustomized) {
            binding.headerSection.rowFirst.removeAllViews()
            binding.headerSection.rowSecond.removeAllViews()
            binding.headerSection.rowThird.removeAllViews()
            binding.headerSection.rowFourth.removeAllViews()
            binding.headerSection.rowFifth.visibility = View.GONE
            binding.headerSection.rowSixth.visibility = View.GONE
        } else if (ModuleType2.CHANGES == moduleBeingCustomized) {
            binding.bodySection.rowFirst.removeAllViews()
            binding.bodySection.rowSecond.removeAllViews()
            binding.bodySection.rowThird.removeAllViews()
            binding.bodySection.rowFourth.removeAllViews()
            binding.bodySection.rowFifth.visibility = View.GONE
            binding.bodySection.rowSixth.visibility = View.GONE
        } else if (ModuleType2.TICKETS == moduleBeingCustomized) {
            binding.footerSection.rowFirst.removeAllViews()
            binding.footerSection.rowSecond.removeAllViews()
            binding.footerSection.rowThird.removeAllViews()
            binding.footerSection.rowFourth.removeAllViews()
            binding.footerSection.rowFifth.visibility = View.GONE
            binding.footerSection.rowSixth.visibility = View.GONE
        }
    }

    override fun showProgress() {
        showProgressDialog()
    }

    /**
     * Stores the sheet's lists for the module, then converts the shown list into the 1-based
     * position map that showFieldSettings reads. Example: options [status, owner, risk] become {1:
     * status, 2: owner, 3: risk}. For a module outside the three, customizedFields stays null and
     * null is passed to the presenter. The card is not redrawn here.
     */
    override fun onOptionsSaved(
        module: ModuleType2,
        reorderableFields: ArrayList<Option>,
        moreFields: ArrayList<Option>
    ) {
        // Pre-incremented, so the first position written is 1, not 0.
        var currentFieldOption = 0
        var customizedFields: GenericListItemFieldCustomizationSetting? = null

        if (ModuleType2.ASSETS == module) {
            // Keeps the sheet's list objects themselves as the new state, so later sheets start
            // from them.
            assetReorderableFields = reorderableFields
            assetMoreFields = moreFields
            val fields = HashMap<Int, String>()
            for (o: Option in assetReorderableFields) {
                fields[++currentFieldOption] = o.id
            }
            customizedFields = GenericListItemFieldCustomizationSetting(module.getType(), fields)
        } else if (ModuleType2.CHANGES == module) {
            changeReorderableFields = reorderableFields
            changeMoreFields = moreFields
            val fields = HashMap<Int, String>()
            for (o: Option in changeReorderableFields) {
                fields[++currentFieldOption] = o.id
            }
            customizedFields = GenericListItemFieldCustomizationSetting(module.getType(), fields)
        } else if (ModuleType2.TICKETS == module) {
            ticketReorderableFields = reorderableFields
            ticketMoreFields = moreFields
            val fields = HashMap<Int, String>()
            for (o: Option in ticketReorderableFields) {
                fields[++currentFieldOption] = o.id
            }
            customizedFields = GenericListItemFieldCustomizationSetting(module.getType(), fields)
        }

        presenter.saveCustomDisplaySetting(customizedFields)
    }

    fun animateLayoutChange() {
        TransitionManager.beginDelayedTransition(binding.root)
    }

    /**
     * Opens the field sheet for a module, passing this activity's current Reorderable and More
     * lists and itself as listener, so a save comes back through onOptionsSaved. For a module
     * outside the three, fragment stays null and the !! throws.
     */
    fun showCustomizationSheet(module: ModuleType2) {
        // elapsedRealtime is monotonic since boot, so wall-clock changes do not affect the gap.
        // Since lastClickTime starts at 0, the first tap passes once the device has been up for
        // over a second.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Ignore taps that come within a second of the previous one
        if (elapsedRealtime - lastClickTime > 1000) {
            lastClickTime = elapsedRealtime
            var fragment: OptionReorderableNRemovableBottomSheetFragment? = null
            if (ModuleType2.ASSETS == module) {
                fragment = OptionReorderableNRemovableBottomSheetFragment.Companion.newInstance(
                    module,
                    getString(R.string.devices_settings_sort_and_filter_field_title),
                    assetReorderableFields,
                    assetMoreFields,
                    this
                )
            } else if (ModuleType2.CHANGES == module) {
                fragment = OptionReorderableNRemovableBottomSheetFragment.Companion.newInstance(
                    module,
                    getString(R.string.devices_settings_sort_and_filter_field_title),
                    changeReorderableFields,
                    changeMoreFields,
                    this
                )
            } else if (ModuleType2.TICKETS == module) {
                fragment = OptionReorderableNRemovableBottomSheetFragment.Companion.newInstance(
                    module,
                    getString(R.string.devices_settings_sort_and_filter_field_title),
                    ticketReorderableFields,
                    ticketMoreFields,
                    this
                )
            }
            fragment!!.show(supportFragmentManager, fragment.tag)
        }
    }
}
