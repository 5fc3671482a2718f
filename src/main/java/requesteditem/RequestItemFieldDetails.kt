/*
 * Compose UI that lists requested-item fields. addFieldItems adds one header item to a lazy list,
 * then one lazy item for each field value. FieldItem draws each field as a heading label, then its
 * value text, then a trailing divider. Spacing comes from Dimens and styling from AppTheme.
 */
package requesteditem

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.approval.detail.ServiceRequestedItemFieldValues
import com.talnero.helpdesk.R
import dimens.Dimens
import theme.AppTheme

/**
 * Has no wrapping layout of its own, so its children go straight into the caller's layout.
 */
@Composable
fun FieldItem(serviceRequestedItemFieldValue: ServiceRequestedItemFieldValues) {
    Spacer(modifier = Modifier.height(height = Dimens.fieldVerticalSpacing()))
    RequestedItemHeading(text = serviceRequestedItemFieldValue.label)
    Spacer(
        modifier = Modifier.height(height = Dimens.labelValueSpacing())
    )
    Text(
        text = serviceRequestedItemFieldValue.value,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.text.primary,
    )
    Spacer(
        modifier = Modifier.height(height = Dimens.fieldVerticalSpacing())
    )
    // The divider closes every field, so a line separates consecutive fields.
    Divider()
}

/**
 * Adds a header and one item per field value to the list.
 */
fun LazyListScope.addFieldItems(serviceRequestedItemFieldValues: List<ServiceRequestedItemFieldValues>) {
    item {
        Spacer(modifier = Modifier.height(height = Dimens.headerTopSpacing()))
        Text(
            text = stringResource(id = R.string.field_details_header),
            style = AppTheme.typography.subtitle2.copy(
                fontSize = Dimens.headerFontSize()
            ),
            color = AppTheme.colors.text.primary,
        )
        Spacer(modifier = Modifier.height(height = Dimens.headerBottomSpacing()))
    }
    // Items are addressed by position only; for example, 3 values give indices 0 to 2, and each
    // index is looked up in the list.
    items(count = serviceRequestedItemFieldValues.size) {
        FieldItem(serviceRequestedItemFieldValue = serviceRequestedItemFieldValues[it])
    }
}
