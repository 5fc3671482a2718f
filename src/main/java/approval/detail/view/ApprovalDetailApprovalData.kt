/*
 * Renders the approval stages of the detail screen as a lazily composed vertical list that fills
 * the available space, padded on top and both sides but not at the bottom. Each stage is drawn by
 * approvalStage and followed by a fixed-size spacer unless it is the last one.
 */
package approval.detail.view

import dimens.Dimens
import app.approval.detail.ApprovalDetailUiModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ApprovalDetailApprovalData(uiModel: ApprovalDetailUiModel) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = Dimens.padding(),
                start = Dimens.padding(),
                end = Dimens.padding(),
            ),
        content = {
            val stages = uiModel.stages
            itemsIndexed(
                items = stages,
                key = null,
                contentType = { _, _ -> null },
            ) { index, item ->
                approvalStage(item)
                // Space between stages, none after the last one.
                if (index + 1 < uiModel.stages.size) {
                    // With three stages, indexes 0 and 1 get a spacer and index 2 does not,
                    // because 2 + 1 is not below 3.
                    Spacer(modifier = Modifier.size(Dimens.spacing()))
                }
            }
        },
    )
}
