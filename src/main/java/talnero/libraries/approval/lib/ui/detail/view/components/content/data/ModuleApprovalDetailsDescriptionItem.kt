/*
 * Shows an approval's description as a titled section: a localized heading, then the description
 * string handed to ExpandableWebView, then a spacer. The preview takes the description from sample
 * data and draws it on the surface background.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.approval.sample.SampleApprovalData
import app.webview.ExpandableWebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import strings.StringRes

@Composable
internal fun Description(
    description: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so a background passed in, as the preview
    // does, also fills the sectionBottom padding area. The section ends with two stacked gaps: the
    // sectionSpacing spacer inside the column, then the sectionBottom padding around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.sectionBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeading(
            sectionHeading = stringResource(StringRes.description),
            textStyle = AppTheme.typography.body1
        )

        // Description holds no state of its own; the string goes to ExpandableWebView unchanged.
        ExpandableWebView(description)

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
    }
}

@Composable
fun PreviewApprovalDetailDetailsTab() {
    // sampleApprovalTwo supplies a whole sample approval, but only approvalOverview.description is
    // used here.
    val details = SampleApprovalData.sampleApprovalTwo()
    ThemeWrapper {
        Description(description = details.approvalOverview.description, modifier = Modifier.background(AppTheme.colors.backgrounds.surface))
    }
}
