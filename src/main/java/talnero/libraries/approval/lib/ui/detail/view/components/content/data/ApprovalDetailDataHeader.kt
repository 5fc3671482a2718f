/*
 * Renders the top section of an approval detail screen in Compose. It shows the module name, a
 * title clipped to two lines, a localized requested-on line, and a row that splits its width
 * between the requester and the priority. ApprovalDetailDataHeader reads all of this from the
 * approvalOverview of the given ApprovalDetailUIModel and passes the requester and priority values
 * to two private composables, each of which stacks a label above a value row. The caller chooses
 * the header's height and top offset, and the preview supplies fixed values and sample data inside
 * ThemeWrapper so that AppTheme lookups resolve.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.approval.detail.ApprovalDetailOverview
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.ApprovalRequesterUiModel
import app.avatar.userAvatarItem
import app.approval.sample.SampleApprovalData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import talnero.libraries.approval.lib.data.model.getColorRes
import strings.StringRes2

/**
 * The requester and priority columns both use this weight, so each takes half of the row's width.
 */
private const val HALF_WEIGHT = 0.5f

val APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT = Dimens.highlightMinHeight()

/**
 * This is a fixed upper bound in dp, while the lower bound above comes from Dimens.
 */
val APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT = 240.dp

/**
 * The outer Box can scroll, but the inner Box is pinned to the given height and its own scrolling
 * is disabled. Content taller than the height is still laid out, but the user cannot scroll inside
 * it. The offset moves the content down by topPadding without changing the measured size, so with
 * 168.dp and 8.dp the box still reserves 168.dp.
 */
@Composable
fun ApprovalDetailDataHeader(
    height: Dp,
    topPadding: Dp,
    approvalDetailUiModel: ApprovalDetailUIModel,
) {
    // This alias serves most reads below, while the requester is read through the full model path,
    // which reaches the same overview.
    val baseApprovalDetailHeader = approvalDetailUiModel.approvalOverview
    Box(
        Modifier.verticalScroll(rememberScrollState())
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(height)
                // Scroll state is attached, but user scrolling of the inner box is disabled
                .verticalScroll(rememberScrollState(), enabled = false)
                .offset(x = 0.dp, y = topPadding)
        ) {
            // The bottom inset reuses the horizontal padding value rather than the top one.
            Column(
                modifier = Modifier.padding(
                    start = Dimens.paddingHorizontal(),
                    top = Dimens.paddingTop(),
                    end = Dimens.paddingHorizontal(),
                    bottom = Dimens.paddingHorizontal()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = baseApprovalDetailHeader.moduleDisplayName,
                    color = AppTheme.colors.text.textPrimary,
                    style = AppTheme.typography.body2.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
                Spacer(modifier = Modifier.size(Dimens.spacing()))
                // The title wraps to at most two lines with an ellipsis, and its line height stays
                // at 30.sp whatever font size Dimens returns.
                Text(
                    text = baseApprovalDetailHeader.title,
                    color = AppTheme.colors.text.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.subtitle2.copy(
                        fontSize = Dimens.subtitleFontSize(),
                        lineHeight = 30.sp
                    ),
                )
                Spacer(modifier = Modifier.size(Dimens.spacing()))
                // The requestedOn value is passed as the format argument of the localized string,
                // so the string resource decides where the date appears.
                Text(
                    text = stringResource(StringRes2.requested_on, baseApprovalDetailHeader.requestedOn),
                    color = AppTheme.colors.text.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1,
                )
                Spacer(modifier = Modifier.size(Dimens.paddingHorizontal()))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This column receives the label text separately from the requester model, so
                    // the heading can differ from the person's name.
                    RequesterItem(
                        Modifier.weight(HALF_WEIGHT),
                        baseApprovalDetailHeader.requesterText,
                        approvalDetailUiModel.approvalOverview.requester
                    )
                    PriorityItem(Modifier.weight(HALF_WEIGHT), baseApprovalDetailHeader.priority)
                }
            }
        }
    }
}

@Composable
private fun RequesterItem(
    modifier: Modifier,
    requesterText: String,
    requester: ApprovalRequesterUiModel,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = requesterText,
            color = AppTheme.colors.text.textPrimary,
            style = AppTheme.typography.body1,
        )
        Spacer(modifier = Modifier.size(Dimens.spacing()))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The avatar comes first and the name is centred vertically beside it. The name is
            // kept to one ellipsized line with end padding, so a long name is clipped within this
            // column's half of the row.
            userAvatarItem(
                name = requester.name,
                url = requester.avatarUrl
            )
            Spacer(modifier = Modifier.size(Dimens.spacing()))
            Text(
                text = requester.name,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = Dimens.endPadding()),
                color = AppTheme.colors.text.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1.copy(
                    fontWeight = FontWeight.Medium
                ),
            )
        }
    }
}

@Composable
private fun PriorityItem(modifier: Modifier, priority: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(StringRes2.priority_label),
            color = AppTheme.colors.text.textPrimary,
            style = AppTheme.typography.body1,
        )
        Spacer(modifier = Modifier.size(Dimens.spacing()))
        Row(
            modifier = Modifier.padding(vertical = Dimens.spacing()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // getColorRes returns a nullable colour resource. When it is null, neither the dot nor
            // the gap is drawn and the priority text starts at the column's left edge. Otherwise a
            // 10.dp rounded dot in that colour, centred vertically, comes before the text.
            priority.getColorRes()?.let { priorityColor ->
                Spacer(
                    modifier = Modifier
                        .size(10.dp)
                        .background(
                            colorResource(priorityColor),
                            RoundedCornerShape(Dimens.cornerRadius())
                        )
                        .align(Alignment.CenterVertically),
                )
                // The gap stays exactly Dimens.spacing() wide, because the end padding is applied
                // inside the fixed size and adds no width.
                Spacer(
                    modifier = Modifier
                        .size(Dimens.spacing())
                        .padding(end = Dimens.endPadding())
                )
            }
            // The priority string is shown as given and ellipsized on one line, whether or not a
            // colour dot comes before it.
            Text(
                text = priority,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.text.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1.copy(
                    fontWeight = FontWeight.Medium
                ),
            )
        }
    }
}

/**
 * The preview renders the header with a 168.dp height, an 8.dp top offset and sample data.
 * ThemeWrapper provides the theme that AppTheme reads.
 */
@Composable
fun PreviewApprovalDetailDataHeader() = ThemeWrapper {
    ApprovalDetailDataHeader(
        168.dp,
        8.dp,
        SampleApprovalData.sampleApprovalOne
    )
}
