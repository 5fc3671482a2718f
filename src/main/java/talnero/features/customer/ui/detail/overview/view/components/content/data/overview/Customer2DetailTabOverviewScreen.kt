/*
 * Renders a customer's detail properties as a scrolling, grouped list in Jetpack Compose. The
 * screen composable takes the property groups from the loaded state and passes them to the list,
 * along with a caller-owned LazyListState and a phone-tap callback. Each group that has fields
 * becomes a header item, then one item per field, then a closing item with a spacer and a divider.
 * Each field shows a label above a value, and the field's type decides how the value is drawn.
 * Only phone-type values pass taps on to the callback.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.customer.detail.CustomerDetailState
import app.customer.detail.UserDetailGroup
import app.ui.text.ClickableUrlText
import theme.AppTheme
import dimens.Dimens
import theme.ThemeWrapper
import rensavel.user.flutter.PGUserFieldTypes

/**
 * Accepts only the Loaded state, so customerDetailUiModel is always present. Scroll position lives
 * in the LazyListState that the caller supplies.
 */
@Composable
fun Customer2DetailTabOverviewScreen(
    uiData: CustomerDetailState.Loaded,
    lazyListState: LazyListState,
    onPhoneClicked: (value: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingLarge)
            .wrapContentHeight()
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        CustomerPropertiesList(uiData.customerDetailUiModel.customerPropertyGroups, lazyListState, onPhoneClicked)
    }
}

@Composable
fun CustomerPropertiesList(
    customerPropertyGroups: List<UserDetailGroup>,
    lazyListState: LazyListState,
    onPhoneClicked: (value: String) -> Unit
) {
    // A group whose fieldDetails list is empty adds no items at all, so it gets neither a header
    // nor a closing divider.
    LazyColumn(state = lazyListState) {
        customerPropertyGroups.forEach { userDetailGroup ->
            if (userDetailGroup.fieldDetails.isNotEmpty()) {
                item {
                    BackgroundInfo2Comp(value = userDetailGroup.groupName)
                }

                // A field with a null value still takes up an item; it draws nothing for itself
                // but may still draw a divider. With values [a, null, c], index 0 shows a and adds
                // no divider because the next value is null. Index 1 shows nothing but adds a
                // divider because c has a value. Index 2 shows c and, being last, adds none. The
                // check that index is not the last runs first, so the index + 1 lookup never reads
                // past the end.
                itemsIndexed(userDetailGroup.fieldDetails) { index, userDetailField ->
                    val fieldValue = userDetailField.value
                    if (fieldValue != null) {
                        BasicInfoItemComp(userDetailField.label, fieldValue, userDetailField.type, onPhoneClicked)
                    }
                    // A divider only goes above a following field that has a value
                    if (index != userDetailGroup.fieldDetails.size - 1 && userDetailGroup.fieldDetails[index + 1].value != null) {
                        // The start padding indents this in-group divider to the field text inset.
                        // The divider that closes the group spans the full width.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = Dimens.horizontalPadding),
                            color = AppTheme.colors.dividers.light.color
                        )
                    }
                }

                // Closing item for each group: a small gap, then a full-width divider. It is
                // emitted even when every field in the group is null.
                item {
                    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = AppTheme.colors.dividers.light.color
                    )
                }
            }
        }
    }
}

/**
 * Group header with a large space above and a medium space below. Its text is indented by the same
 * horizontal padding as the field rows.
 */
@Composable
fun BackgroundInfo2Comp(value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        Text(
            text = value,
            modifier = Modifier.padding(start = Dimens.horizontalPadding),
            color = AppTheme.colors.textColors.primary,
            fontSize = Dimens.textSize,
            style = AppTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
    }
}

/**
 * One field row. The label uses the secondary text color and the value is drawn by FieldValue.
 */
@Composable
fun BasicInfoItemComp(label: String, value: String, type: PGUserFieldTypes, onPhoneClicked: (value: String) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = Dimens.horizontalPadding,
                top = Dimens.verticalPadding,
                end = Dimens.paddingEnd,
                bottom = Dimens.verticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = AppTheme.colors.textColors.secondary,
                style = AppTheme.typography.body1.copy(fontSize = Dimens.bodyTextSize)
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            FieldValue(value, type, onPhoneClicked)
        }
    }
}

@Composable
fun FieldValue(value: String, type: PGUserFieldTypes, onPhoneClicked: (value: String) -> Unit) {
    when (type) {
        PGUserFieldTypes.CUSTOM_URL -> {
            val style: TextStyle = AppTheme.typography.body1

            // A value of exactly "-" is shown as plain text rather than being passed to
            // ClickableUrlText.
            if(value != "-"){
                ClickableUrlText(value)
            } else {
                Text(
                    text = value,
                    color = AppTheme.colors.textColors.primary,
                    style = style
                )
            }
        }

        // Both phone types render the same way. A tap sends the displayed value to onPhoneClicked.
        // This branch also sets the font size to Dimens.textSize, which the URL and default
        // branches do not.
        PGUserFieldTypes.WORK_PHONE, PGUserFieldTypes.MOBILE_PHONE -> {
            val style: TextStyle = AppTheme.typography.body1.copy(fontSize = Dimens.textSize)
            Text(
                text = value,
                modifier = Modifier.clickable(onClick = { onPhoneClicked.invoke(value) }),
                color = AppTheme.colors.textColors.primary,
                style = style
            )
        }

        else -> {
            // Any other field type is plain, non-clickable text in body1 style.
            val style: TextStyle = AppTheme.typography.body1
            Text(
                text = value,
                color = AppTheme.colors.textColors.primary,
                style = style
            )
        }
    }
}


/**
 * With an empty group list the LazyColumn gets no items, so the preview shows only an empty list
 * inside ThemeWrapper.
 */
@Preview
@Composable
fun PreviewCustomer2DetailTabOverviewScreen() {
    ThemeWrapper {
        CustomerPropertiesList(
            customerPropertyGroups = emptyList(),
            lazyListState = rememberLazyListState(),
            onPhoneClicked = {}
        )
    }
}
