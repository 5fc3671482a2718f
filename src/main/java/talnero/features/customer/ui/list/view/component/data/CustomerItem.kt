/*
 * Renders one customer as a card in a list: a header, then one row with the job title and mobile
 * phone side by side. The composable keeps no state of its own. The caller supplies the selection
 * flags and the click and long-click callbacks, which go straight to the card and header. The two
 * previews show the same sample customer in the selected multi-select state and the unselected
 * single-select state.
 */
package talnero.features.customer.ui.list.view.component.data

import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.customer2.CustomerDefaults
import customer.list2.CustomerUIModel
import talnero.ui.card.TalneroCard
import resources.StringIds

/**
 * isSelected drives both the card and the header, while isInMultiSelectMode reaches only the
 * header.
 */
@Composable
fun CustomerItem(
    customer: CustomerUIModel,
    isInMultiSelectMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The start, top and end padding come from Dimens, but the bottom gap is fixed at 6.dp.
    // Changing it alters the spacing between adjacent list items.
    TalneroCard(
        modifier = Modifier.padding(
            start = Dimens.cardHorizontalPadding(),
            top = Dimens.cardTopPadding(),
            end = Dimens.cardHorizontalPadding(),
            bottom = 6.dp
        ).fillMaxWidth(),
        isSelected = isSelected,
        onClick = onClick,
        onLongClick = onLongClick
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CustomerItemHeader(customer = customer, isMultiSelect = isInMultiSelectMode, isSelected = isSelected)

            Spacer(Modifier.height(Dimens.spacerHeight()))

            Row(
                modifier = Modifier.padding(start = Dimens.smallPadding(), bottom = Dimens.smallPadding()).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both fields carry weight 0.5f, so the row's width is split into equal halves.
                // Each field's end padding is taken from inside its own half.
                CustomerItemField(
                    modifier = Modifier.weight(0.5f).padding(end = Dimens.fieldEndPadding()),
                    label = stringResource(id = StringIds.jobTitleLabel),
                    value = customer.jobTitle
                )

                CustomerItemField(
                    modifier = Modifier.weight(0.5f).padding(end = Dimens.fieldEndPadding()),
                    label = stringResource(id = StringIds.mobilePhoneLabel),
                    value = customer.mobilePhoneNumber
                )
            }
        }
    }
}

@Composable
fun PreviewCustomerItemSelected() {
    val customer = CustomerDefaults.instance.createCustomer(1L)
    ThemeWrapper {
        Surface {
            // The selected preview turns both flags on, so the card and header draw their selected
            // look.
            CustomerItem(
                customer = customer,
                isInMultiSelectMode = true,
                isSelected = true,
                onClick = {},
                onLongClick = {}
            )
        }
    }
}

@Composable
fun PreviewCustomerItemUnSelected() {
    val customer = CustomerDefaults.instance.createCustomer(1L)
    ThemeWrapper {
        Surface {
            CustomerItem(
                customer = customer,
                isInMultiSelectMode = false,
                isSelected = false,
                onClick = {},
                onLongClick = {}
            )
        }
    }
}
