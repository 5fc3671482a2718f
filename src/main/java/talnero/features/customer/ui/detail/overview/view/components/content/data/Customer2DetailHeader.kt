/*
 * Renders a customer detail header with an avatar, the name and a clickable primary email, inside
 * a box whose height and vertical offset the caller supplies. Customer2DetailDataHeader wraps
 * Customer2DetailOverview in two nested boxes: the outer one scrolls, and the inner one fixes the
 * height and shifts the content by the offset. The preview feeds sample data at the maximum height
 * with no offset.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.avatar.userAvatarItem
import app.customer.detail.CustomerDetailUiModel
import dimens.Dimens
import app.profile.model.ProfileSampleData
import theme.AppTheme
import theme.ThemeWrapper

/**
 * Height bounds for the header; the preview draws it at the 200 dp maximum.
 */
val CUSTOMER2_DETAIL_HIGHLIGHT_MIN_HEIGHT = 0.dp
val CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT = 200.dp

@Composable
fun Customer2DetailDataHeader(
    height: Dp,
    offset: Dp,
    customerDetailUiModel: CustomerDetailUiModel,
    onEmailClicked: (String) -> Unit
) {
    // The outer box scrolls with its own remembered state, so the header can still be scrolled
    // when it is taller than the space it gets.
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The disabled scroll gives the overview unbounded height, so content taller than height
        // keeps its natural size and is clipped rather than squeezed, and the user cannot scroll
        // it here.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .verticalScroll(state = rememberScrollState(), enabled = false)
                .offset(y = offset)
        ) {
            Customer2DetailOverview(customerDetailUiModel, onEmailClicked)
        }
    }
}

@Composable
fun Customer2DetailOverview(
    customerDetailUiModel: CustomerDetailUiModel,
    onEmailClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(Dimens.paddingOuter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(Dimens.paddingInner),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            userAvatarItem(customerDetailUiModel.name, customerDetailUiModel.avatarUrl, size = 96.dp)
            Spacer(modifier = Modifier.height(10.dp))

            // The name is kept to one line and ellipsized when too long.
            Text(
                text = customerDetailUiModel.name,
                color = AppTheme.colors.text.primary,
                fontSize = Dimens.subtitleFontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subtitle2
            )
            Spacer(Modifier.height(Dimens.spacingSmall))

            Text(
                text = customerDetailUiModel.primaryEmail,
                modifier = Modifier.clickable(onClick = { onEmailClicked(customerDetailUiModel.primaryEmail) }),
                color = AppTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )

        }
        // This spacing sits outside the inner padding, below the email.
        Spacer(Modifier.height(Dimens.spacingBottom))
    }
}

@Composable
fun PreviewCustomer2DetailDataHeader() {
    val customerDetailUiModel = ProfileSampleData.createUiState().customerDetailUiModel
    ThemeWrapper {
        Surface {
            Customer2DetailDataHeader(
                height = CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT,
                offset = 0.dp,
                customerDetailUiModel = customerDetailUiModel,
                onEmailClicked = {})
        }
    }
}
