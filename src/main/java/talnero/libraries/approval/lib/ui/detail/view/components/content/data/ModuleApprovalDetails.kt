/*
 * Renders an approval's details tab as a lazy list holding one column: an optional description, an
 * optional attachment list, an entity-specific section picked by the ApprovalDetails subtype, and
 * then every overview detail field. For ticket approvals, the requested items are handed to the
 * shared ApprovalDetailScreenState whenever that section composes. A tap on an item stores it in
 * that state before the caller's callback runs. Change approvals pass their planning fields and
 * the showAttachments flag to ApprovalDetailsChangeFields. Two previews build a screen state and
 * render sample models.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.approval.detail.ApprovalDetailEvent
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.ApprovalDetails
import app.approval.detail.AttachmentUIModel
import app.approval.detail.PlanningFieldUIModel as ChangeFieldUIModel
import app.approval.detail.ModulePropertiesUIModel
import app.approval.detail.ServiceSolveVoModel
import app.approval.sample.SampleApprovalData
import approval.detail.state.ApprovalDetailScreenState
import approval.detail.state.rememberApprovalDetailScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import strings.StringRes

@Composable
fun ModuleApprovalDetailsTab(
    uiModel: ApprovalDetailUIModel,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    screenState: ApprovalDetailScreenState,
    attachmentClicked: (AttachmentUIModel) -> Unit,
    onRequestedItemClicked: () -> Unit,
) {
    // Padding is applied on start, top and end only, so the last content reaches the bottom edge
    // when scrolled.
    LazyColumn(
        state = lazyListState,
        modifier = modifier.padding(start = Dimens.spacingMedium, top = Dimens.spacingMedium, end = Dimens.spacingMedium)
    ) {
        // All content sits in a single item, so the sections are composed together rather than
        // lazily, and lazyListState scrolls within that one item.
        item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Description
                if (uiModel.approvalOverview.description.isNotEmpty()) {
                    Description(uiModel.approvalOverview.description)
                }

                // The heading and cards appear only when the list is non-empty and showAttachments
                // is true; if either fails, the whole block is skipped.
                if (uiModel.approvalOverview.attachments.isNotEmpty() && uiModel.approvalOverview.showAttachments) {
                    SectionHeading(
                        sectionHeading = stringResource(StringRes.approval_detail_change_attachments_title),
                        textStyle = AppTheme.typography.body1
                    )
                    uiModel.approvalOverview.attachments.forEach {
                        AttachmentItemCard(attachment = it, attachmentClicked = attachmentClicked)
                        // Each card, including the last, is followed by a large spacer, and a
                        // further medium spacer follows the loop, so the gap after the last card
                        // is their sum.
                        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
                    }
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                }

                // Details with properties based on entity
                when (uiModel.approvalDetails) {
                    is ApprovalDetails.ApprovalTicketDetail -> {
                        // The title is shown only when the details list is non-empty, which is the
                        // same list rendered as fields below, so the heading never appears over an
                        // empty section.
                        ApprovalTicketDetail(uiModel.approvalOverview.title,
                            uiModel.approvalDetails.requestedItems,
                            uiModel.approvalOverview.details,
                            screenState,
                            { onRequestedItemClicked() })
                    }
                    is ApprovalDetails.ApprovalChangeDetail -> {
                        ApprovalChangeDetail(uiModel.approvalOverview.title,
                            uiModel.approvalDetails.planningFields,
                            uiModel.approvalOverview.showAttachments,
                            uiModel.approvalOverview.details,
                            attachmentClicked)

                    }
                }

                // These rows come after the entity-specific section in both branches, directly
                // under the title heading drawn there.
                uiModel.approvalOverview.details.forEach {
                    FieldItem(
                        fieldLabel = it.label,
                        fieldValue = it.value,
                        modifier = Modifier.padding(bottom = Dimens.spacingSmall)
                    )
                }
            }
        }
    }
}

@Composable
private fun ApprovalTicketDetail(
    title: String,
    items: List<ServiceSolveVoModel>?,
    properties: List<ModulePropertiesUIModel>,
    screenState: ApprovalDetailScreenState,
    onRequestedItemClicked: () -> Unit,
) {
    // A null list skips both the state update and the item fields, while an empty list is still
    // passed to both.
    items?.let {
        // The state receives the list each time this function composes, so it holds the items
        // currently on screen.
        screenState.setItems(it)
        ApprovalDetailsTicketFields(items) { uiModel ->
            screenState.showItemDetail(uiModel)
            onRequestedItemClicked()
        }
    }

    if (properties.isNotEmpty()) {
        SectionHeading(
            sectionHeading = title,
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
            color = AppTheme.colors.text.secondary
        )
        // Only the ticket branch adds a large gap between its heading and the field rows that
        // follow.
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
    }
}

@Composable
private fun ApprovalChangeDetail(
    title: String,
    changeFields: List<ChangeFieldUIModel>?,
    isHighlighted: Boolean,
    properties: List<ModulePropertiesUIModel>,
    attachmentClicked: (AttachmentUIModel) -> Unit,
) {
    changeFields?.let {
        // isHighlighted carries approvalOverview.showAttachments, so attachments on planning
        // fields follow the same flag as the top attachment block.
        ApprovalDetailsChangeFields(
            planningFields = changeFields,
            showAttachments = isHighlighted,
            attachmentClicked = attachmentClicked,
        )
    }

    // Unlike the ticket branch, this heading keeps the default text color and has no trailing
    // spacer.
    if (properties.isNotEmpty()){
        SectionHeading(sectionHeading = title,
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewADDetailsTabForChange() {
    val model = SampleApprovalData.sampleApprovalOne
    // The preview supplies height bounds and a list count of one to build the screen state used
    // for item selection.
    val screenState = rememberApprovalDetailScreenState(
        APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        listCount = 1
    )
    ThemeWrapper.Theme {
        Surface {
            ModuleApprovalDetailsTab(
                uiModel = model,
                screenState = screenState,
                lazyListState = LazyListState(),
                attachmentClicked = {},
                onRequestedItemClicked = { ApprovalDetailEvent.ApprovalReloadClicked }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewADDetailsTabForTicket() {
    // This preview takes its approval from the second sample model, and its ApprovalDetails
    // subtype decides which branch renders.
    val model = SampleApprovalData.sampleApprovalTwo
    val screenState = rememberApprovalDetailScreenState(
        APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        listCount = 1
    )
    ThemeWrapper.Theme {
        Surface {
            ModuleApprovalDetailsTab(
                uiModel = model,
                screenState = screenState,
                lazyListState = LazyListState(),
                attachmentClicked = {},
                onRequestedItemClicked = { ApprovalDetailEvent.ApprovalReloadClicked }
            )
        }
    }
}
