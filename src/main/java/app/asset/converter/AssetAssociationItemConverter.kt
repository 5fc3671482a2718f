/*
 * Turns one AssetAssociation into the AssetAssociationViewModel that shows it. The account date
 * format and the 24-hour flag are read from UserInteractor once, at construction, and every
 * conversion then uses them. convert defers createViewModel until subscription, and the private
 * extension helpers derive each field in turn.
 */
package app.asset.converter

import account.ModuleType2
import android.content.Context
import app.formfield.WorkspacePresentationUtil
import app.presenter.Converter
import app.remoteconfig.DateParser
import asset.model.AssetAssociationViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.asset.model.AssetAssociation
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import io.reactivex.Single
import app.logging.Logger2

class AssetAssociationItemConverter(
    userInteractor: UserInteractor,
    private val context: Context,
    private val workspacePresentationUtil: WorkspacePresentationUtil,
) : Converter<AssetAssociation, AssetAssociationViewModel> {
    /**
     * These values are captured when the converter is built, so a later change to the user's
     * settings does not reach an existing instance.
     */
    private val accountDateFormat: String = userInteractor.getAccountDateFormat()
    private val is24HourFormat: Boolean = userInteractor.isUser24HrFormat()

    override fun convert(association: AssetAssociation): Single<AssetAssociationViewModel> {
        // fromCallable runs createViewModel only on subscription, and any exception it throws
        // reaches the subscriber as onError.
        return Single.fromCallable {
            createViewModel(association)
        }
    }

    /**
     * A null workspaceId leaves workspaceUiModel null, with no lookup.
     */
    private fun createViewModel(assetAssociation: AssetAssociation) = AssetAssociationViewModel(
        module = assetAssociation.moduleType.toModuleType(),
        moduleDisplayID = assetAssociation.safeSplitModuleId(),
        moduleHumanDisplayID = assetAssociation.moduleID,
        createdAt = assetAssociation.formatCreatedAt(),
        statusName = assetAssociation.moduleStatus,
        subject = assetAssociation.moduleDetails,
        workspaceUiModel = assetAssociation.workspaceId?.toLong()?.toString()?.let { workspaceId ->
            workspacePresentationUtil.getWorkspaceUiModel(workspaceId)
        },
    )

    /**
     * Takes the second "-"-separated part, so "INC-42" gives "42" and "INC-42-7" also gives "42";
     * an ID with no "-" throws on index 1, and that is logged and returned as null.
     */
    private fun AssetAssociation.safeSplitModuleId(): String? = try {
        moduleID.split("-")[1]
    } catch (e: Exception) {
        Logger2.error("AssetAssociationItemConverter", e)
        null
    }

    private fun AssetAssociation.formatCreatedAt(): String {
        val dateFormat = DateParser.getFSAccountDateFormatFromConfig(accountDateFormat).format
        // For 14:05, "H:mm" gives "14:05" and "h:mm a" gives "2:05 PM".
        val timeFormat = if (is24HourFormat) "H:mm" else "h:mm a"

        val pattern = context.getString(R.string.asset_association_detail_date_format)
        // The resource pattern receives the date pattern first and the time pattern second; a null
        // from formatDate becomes an empty string.
        val dateFormatPattern = String.format(pattern, dateFormat, timeFormat)
        return DateParser.formatDate(createdAtDate, dateFormatPattern) ?: ""
    }

    /**
     * Matching is exact and case-sensitive: only "Ticket" and "Change" map, and any other value
     * gives a null module.
     */
    private fun String.toModuleType(): ModuleType2? {
        return when (this) {
            MODULE_TYPE_TICKET -> ModuleType2.TICKETS
            MODULE_TYPE_CHANGE -> ModuleType2.CHANGES
            else -> null
        }
    }

    companion object {
        private const val MODULE_TYPE_TICKET = "Ticket"
        private const val MODULE_TYPE_CHANGE = "Change"
    }
}
