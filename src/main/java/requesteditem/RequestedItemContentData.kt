/*
 * Lays out one requested item as a scrolling column. It shows the name first, then the description
 * if it is not empty. Quantity and cost appear only when their visibility flags are set, and stage
 * and cost only when present. Last comes each requested field as a label and value pair.
 */
package requesteditem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.approval.detail.ServiceSolveVoModel
import com.talnero.helpdesk.R
import dimens.Dimens
import theme.AppTheme

/** One requested item on its pager page: name, description, quantity, stage, cost and fields. */
@Composable
fun RequestedItemContentData(formData: ServiceSolveVoModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.padding)
    ) {
        Text(text = formData.name, style = AppTheme.typography.subtitle1)
        if (formData.description.isNotEmpty()) {
            Text(text = formData.description, style = AppTheme.typography.body2)
        }
        if (formData.quantityVisibility) {
            Row(stringResource(R.string.requested_item_quantity), formData.quantity.toString())
        }
        formData.stageName?.let { Row(stringResource(R.string.requested_item_stage), it) }
        if (formData.costVisibility) {
            // Cost needs both the visibility flag and a non-null value.
            formData.cost?.let { Row(stringResource(R.string.requested_item_cost), it) }
        }
        // Field values are shown in list order, each through the same label-and-value Row.
        formData.requestedItemFieldValues.forEach { Row(it.label, it.value) }
    }
}

/**
 * This private Row is not a layout row: it adds a spacer, then the label and value as two stacked
 * texts in the caller's Column.
 */
@Composable
private fun Row(label: String, value: String) {
    Spacer(modifier = Modifier.height(Dimens.paddingInner))
    Text(text = label, style = AppTheme.typography.caption)
    Text(text = value, style = AppTheme.typography.body2)
}
