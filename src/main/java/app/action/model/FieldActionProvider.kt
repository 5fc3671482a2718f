/*
 * Describes a provider that works out per-field actions for a form, and the shapes it returns.
 * computeActions and resolveActions take an optional set of field names and return an
 * ActionResult: a list of strings plus separate properties for attachment, child ticket,
 * resolution notes and moveWS. DetailActionResult is a mutable holder whose ensure methods create
 * an empty ActionFieldProperty for a slot on demand. ActionFieldProperty and its nested
 * OptionAction are Parcelable, and each writes and reads its fields in one fixed order.
 */
package app.action.model

import account.Option
import android.os.Parcel
import android.os.Parcelable

interface FieldActionProvider {
    val violatedValidationRule: String
    val detailActions: DetailActionResult

    /**
     * Both methods default fieldNames to an empty set, but the type also admits null, so
     * implementations must handle both.
     */
    fun computeActions(fieldNames: Set<String>? = setOf()): ActionResult
    fun resolveActions(fieldName: String, fieldNames: Set<String>? = setOf()): ActionResult

    enum class FormMode(val str: String) {
        NEW_FORM("new_form"),
        EDIT_FORM("edit_form"),
        BOTH("both")
    }

    enum class FormAudience(val str: String) {
        AGENT("agent"),
        REQUESTER("requester"),
        BOTH("both")
    }

    data class ActionResult(
        val updatedformFieldVMs: List<String>?,
        val attachment: ActionFieldProperty?,
        val addChildTicketAction: ActionFieldProperty?,
        val resolutionNotesAction: ActionFieldProperty?,
        val moveWSAction: ActionFieldProperty?,
    )

    /**
     * Every field is a var so the ensure methods and callers can fill slots in place; as a data
     * class, equality and copy cover all seven fields.
     */
    data class DetailActionResult(
        var hideDescription: Boolean,
        var hideAttachment: Boolean,
        var addChildTicketAction: ActionFieldProperty?,
        var associatedAssetAction: ActionFieldProperty?,
        var resolutionNotesAction: ActionFieldProperty?,
        var moveWSAction: ActionFieldProperty?,
        var statusAction: ActionFieldProperty?,
    ) {
        /**
         * Creates a property only when the slot is null, so repeated calls keep flags already set;
         * the four ensure methods below follow the same pattern.
         */
        fun ensureStatusAction() {
            if (statusAction == null) {
                statusAction = ActionFieldProperty()
            }
        }

        fun ensureAddChildTicketAction() {
            if (addChildTicketAction == null) {
                addChildTicketAction = ActionFieldProperty()
            }
        }

        fun ensureAssociatedAssetAction() {
            if (associatedAssetAction == null) {
                associatedAssetAction = ActionFieldProperty()
            }
        }

        fun ensureResolutionNotesAction() {
            if (resolutionNotesAction == null) {
                resolutionNotesAction = ActionFieldProperty()
            }
        }

        fun ensureMoveWSAction() {
            if (moveWSAction == null) {
                moveWSAction = ActionFieldProperty()
            }
        }
    }

    /**
     * Each flag is a nullable Boolean, so null means "not set" and stays distinct from false
     * through writeValue and readValue.
     */
    class ActionFieldProperty() : Parcelable {
        var mandatory: Boolean? = null
        var hidden: Boolean? = null
        var disabled: Boolean? = null
        var optionAction: OptionAction? = null

        /**
         * Reads in the same order writeToParcel writes: mandatory, hidden, disabled, optionAction.
         * Changing one order without the other shifts values into the wrong fields. The as? cast
         * turns a null read into a null flag.
         */
        constructor(parcel: Parcel) : this() {
            mandatory = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            hidden = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            disabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            optionAction = parcel.readParcelable(OptionAction::class.java.classLoader)
        }

        // A mandatory field stops being mandatory while it is disabled or hidden
        fun isMandatory(): Boolean? {
            // Example: mandatory=true, hidden=null, disabled=false gives true; the same with
            // hidden=true gives false. A false or null mandatory is returned unchanged, so the
            // result can be null.
            return if (mandatory == true) {
                disabled != true && hidden != true
            } else {
                mandatory
            }
        }

        /**
         * New OptionActions get three empty mutable lists so callers can add to them at once; an
         * existing OptionAction is kept as is, even if its lists are null.
         */
        fun ensureOptionAction() {
            if (optionAction == null) {
                optionAction = OptionAction().apply {
                    options = mutableListOf<Option>()
                    populateOptions = mutableListOf<Option>()
                    removeOptions = mutableListOf<Option>()
                }
            }
        }

        /**
         * Prints the effective isMandatory(), not the raw flag, so a hidden mandatory field shows
         * isMandatory=false here.
         */
        override fun toString(): String {
            return "ActionFieldProperty(isMandatory=${this.isMandatory()}, isHidden=${hidden}, isDisabled=${disabled}, optionAction=${optionAction})"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The raw mandatory flag is written, not the effective isMandatory(). A mandatory field
            // that is hidden or disabled therefore reads back still marked mandatory.
            parcel.writeValue(mandatory)
            parcel.writeValue(hidden)
            parcel.writeValue(disabled)
            parcel.writeParcelable(optionAction, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionFieldProperty> = object : Parcelable.Creator<ActionFieldProperty> {
                override fun createFromParcel(parcel: Parcel): ActionFieldProperty {
                    return ActionFieldProperty(parcel)
                }

                override fun newArray(size: Int): Array<ActionFieldProperty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Each list may be null; writeTypedList and createTypedArrayList carry a null list through
         * the parcel as null.
         */
        class OptionAction() : Parcelable {
            var options: MutableList<Option>? = null
            var populateOptions: MutableList<Option>? = null
            var removeOptions: MutableList<Option>? = null

            constructor(parcel: Parcel) : this() {
                options = parcel.createTypedArrayList(Option.CREATOR)
                populateOptions = parcel.createTypedArrayList(Option.CREATOR)
                removeOptions = parcel.createTypedArrayList(Option.CREATOR)
            }

            // Populated options replace the base options, then removed options are dropped
            fun resolveOptions(): List<Option> {
                // Example: options [A,B,C], populateOptions [D,E], removeOptions [E] gives [D].
                // With populateOptions empty, options [A,B,C] and removeOptions [B] give [A,C].
                // removeAll matches by Option equality.
                return buildList {
                    if (options != null) {
                        addAll(options!!)
                    }
                    if (!populateOptions.isNullOrEmpty()) {
                        clear()
                        addAll(populateOptions!!)
                    }
                    if (!removeOptions.isNullOrEmpty()) {
                        removeAll(removeOptions!!.toSet())
                    }
                }
            }

            override fun toString(): String {
                return "OptionAction(options=${options}, populateOptions=${populateOptions}, removeOptions=${removeOptions})"
            }

            /**
             * Order must match the parcel constructor: options, populateOptions, removeOptions.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedList(options)
                parcel.writeTypedList(populateOptions)
                parcel.writeTypedList(removeOptions)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OptionAction> = object : Parcelable.Creator<OptionAction> {
                    override fun createFromParcel(parcel: Parcel): OptionAction {
                        return OptionAction(parcel)
                    }

                    override fun newArray(size: Int): Array<OptionAction?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }
}
