/*
 * Renders an approval change's planning fields under a heading, skipping the whole section when
 * the list is empty. PlanningItemsList gives each field its own column. attachmentClicked is
 * passed unchanged to every attachment card, so the caller decides what a tap does.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.approval.detail.PlanningFieldUIModel
import app.approval.detail.AttachmentUIModel
import com.talnero.helpdesk.R.string as StringR

@Composable
fun ApprovalDetailsChangeFields(
    planningFields: List<PlanningFieldUIModel>,
    showAttachments: Boolean,
    attachmentClicked: (AttachmentUIModel) -> Unit
) {
    // An empty list emits nothing at all, not even the heading, so the section disappears rather
    // than showing a bare title.
    if (planningFields.isNotEmpty()) {
        SectionHeading(
            sectionHeading = stringResource(id = StringR.approval_detail_change_planning_details),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.colors.text.heading
        )
        PlanningItemsList(
            items = planningFields,
            showAttachments = showAttachments,
            attachmentClicked = attachmentClicked
        )
    }
}

@Composable
fun PlanningItemsList(
    items: List<PlanningFieldUIModel>,
    showAttachments: Boolean,
    attachmentClicked: (AttachmentUIModel) -> Unit
) {
    // Fields render in list order, each in a top-aligned, start-aligned column placed inside
    // whatever layout the caller provides.
    items.forEach { field ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty value hides the label too, because both go through one FieldItem call; that
            // field's attachments can still appear below.
            if (field.value.isNotEmpty()) {
                FieldItem(
                    fieldLabel = field.label,
                    fieldValue = field.value,
                    modifier = Modifier.padding(bottom = Dimens.spacing)
                )
            }

            // Both conditions must hold, so with showAttachments false a field with three
            // attachments shows only its label and value.
            if (field.attachments.isNotEmpty() && showAttachments) {
                field.attachments.forEach { attachmentUIModel ->
                    AttachmentItemCard(
                        attachment = attachmentUIModel,
                        attachmentClicked = attachmentClicked
                    )
                }
            }
            // The spacer is added even when nothing else in the column renders, so a field with an
            // empty value and hidden attachments still takes one spacing of height.
            Spacer(modifier = Modifier.height(Dimens.spacing))
        }
    }
}

@Composable
fun PreviewPlanningItemsList() {
    // ThemeWrapper supplies the theme that AppTheme values read. Neither sample field has
    // attachments, so showAttachments = true changes nothing visible here.
    ThemeWrapper {
        PlanningItemsList(
            items = listOf(
                PlanningFieldUIModel("Subject:", "Example Status", emptyList()),
                PlanningFieldUIModel(
                    "Planning details",
                    "Bah, it's easy... get the documentation example from the scripting documentation. And if they pick the right values while typing in step 1, the example should match to create the script with all requirements in place.\n" +
                        "Script aside, as the current form allows typing duplicated values, we need a validation that informs that We can tweak this question: By having the little greyed out user icon, the tooltip should Only one available (which might only trigger when clicking for example) we For the wording, something like 'Change_id is Locked in Change Planning",
                    emptyList()
                )
            ),
            showAttachments = true,
            attachmentClicked = {}
        )
    }
}
