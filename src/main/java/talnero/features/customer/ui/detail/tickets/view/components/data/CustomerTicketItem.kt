/*
 * Renders one customer ticket as a clickable card with three stacked rows: a header with the
 * optional workspace avatar, the display id, a bullet and an optional upper-cased due label tinted
 * by due status; then a one-line subject; then the ticket's property list. CustomerTicketItem sets
 * the card and column padding and hands the same model to Line1, Line2 and Line3 in that order,
 * which fixes their top-to-bottom placement. The click handler goes straight to TalneroCard, and a
 * preview composable wraps a sample model in ThemeWrapper.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import customer.ui.components.CustomerSettingsProperties
import customer.tickets.ui.CustomerTicketUIModel
import talnero.usersettings.PropertyValue
import talnero.usersettings.UserSettingsProperty
import talnero.ui.card.TalneroCard
import app.content.WorkspaceUiModel
import app.content.string
import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import due.DueOn
import app.content.StringValue
import due.DueStatus
import app.ui.workspace.WorkspaceItem

@Composable
fun CustomerTicketItem(
    customerTicketUIModel: CustomerTicketUIModel,
    onClick: () -> Unit
) {
    // Horizontal padding sits outside the card, spacing it from its surroundings, while the inner
    // column pads content on three sides with cardPadding but uses verticalSpacing at the bottom.
    TalneroCard(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.padding(
                start = Dimens.cardPadding,
                top = Dimens.cardPadding,
                end = Dimens.cardPadding,
                bottom = Dimens.verticalSpacing
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row composable emits directly into this Column, so their call order is their
            // vertical order.
            Line1(customerTicketUIModel)
            Line2(customerTicketUIModel)
            Line3(customerTicketUIModel)
        }
    }
}

/**
 * The sample has both a workspace and a due date, so every optional part of Line1 is drawn; the
 * trailing click lambda does nothing.
 */
@Composable
fun CustomerTicketItemPreview() {
    ThemeWrapper {
        CustomerTicketItem(
            CustomerTicketUIModel(
                ticketId = 12345L,
                ticketSubject = "Unable to access the portal. Getting error message.",
                ticketDisplayId = "#201069",
                workspaceUiModel = WorkspaceUiModel(avatarUrl = null, name = "Workspace 1", workspaceId = "1"),
                dueOn = DueOn(StringValue.Text("Due by TODAY 10 PM"), DueStatus.DUE_BY),
                properties = listOf(
                    UserSettingsProperty(
                        title = StringValue.Text("Status"),
                        value = PropertyValue.Text(StringValue.Text("Open"))
                    ),
                    UserSettingsProperty(
                        title = StringValue.Text("Priority"),
                        value = PropertyValue.Text(StringValue.Text("Low"))
                    )
                )
            )
        ) {

        }
    }
}

@Composable
private fun Line1(ticket: CustomerTicketUIModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null workspace skips both the avatar and its spacer, so the display id then starts at
        // the row's edge.
        ticket.workspaceUiModel?.let {
            WorkspaceItem(
                workspaceUiModel = ticket.workspaceUiModel,
                modifier = Modifier,
                size = Dimens.avatarSize
            )
            Spacer(modifier = Modifier.size(Dimens.spacerWidth))
        }
        Text(
            modifier = Modifier.padding(
                start = Dimens.textPadding,
                top = Dimens.textTopPadding,
                end = Dimens.textPadding,
                bottom = Dimens.textPadding
            ),
            text = ticket.ticketDisplayId,
            style = AppTheme.typography.subtitle2,
            fontSize = Dimens.subtitleFontSize,
            color = AppTheme.colors.text.primary
        )
        // This spacer and the bullet are drawn whether or not dueOn is set, so a ticket with no
        // due date still ends its header with the bullet.
        Spacer(modifier = Modifier.size(Dimens.spacerWidth))
        Text(
            modifier = Modifier.padding(
                start = Dimens.textPadding,
                top = Dimens.textTopPadding,
                end = Dimens.textPadding,
                bottom = Dimens.textPadding
            ),
            text = "•",
            style = AppTheme.typography.subtitle2,
            fontSize = Dimens.subtitleFontSize,
            color = AppTheme.colors.text.primary
        )
        Spacer(modifier = Modifier.size(Dimens.spacerWidth))
        if (ticket.dueOn != null) {
            // The due text is upper-cased with the current locale, e.g. the preview's "Due by
            // TODAY 10 PM" shows as "DUE BY TODAY 10 PM", and its colour comes from getColor by
            // status.
            Text(
                modifier = Modifier.padding(
                    start = Dimens.textPadding,
                    top = Dimens.textTopPadding,
                    end = Dimens.textPadding,
                    bottom = Dimens.textPadding
                ),
                text = ticket.dueOn.text.string.toUpperCase(Locale.current),
                style = AppTheme.typography.subtitle2,
                fontSize = Dimens.subtitleFontSize,
                color = ticket.dueOn.getColor()
            )
        }
    }
}

@Composable
private fun Line2(ticket: CustomerTicketUIModel) {
    // Inside the parent Column only this spacer's height matters, adding a gap of textTopPadding
    // above the subject.
    Spacer(modifier = Modifier.size(Dimens.textTopPadding))
    // The subject is limited to one line and cut with an ellipsis, so a long subject like the
    // preview's is shortened rather than wrapped.
    Text(
        text = ticket.ticketSubject,
        style = AppTheme.typography.subtitle2,
        fontSize = Dimens.bodyFontSize,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = AppTheme.colors.text.secondary
    )
}

@Composable
private fun Line3(ticket: CustomerTicketUIModel) {
    // Adds verticalSpacing above the property rows drawn by CustomerSettingsProperties.
    Spacer(modifier = Modifier.size(Dimens.verticalSpacing))
    CustomerSettingsProperties(
        properties = ticket.properties
    )
}

// Colour of the due date label for each due status
@Composable
private fun DueOn.getColor() =
    when (this.status) {
        // The when is used as an expression, so it must cover every DueStatus; a new status fails
        // to compile until a colour is added here.
        DueStatus.CLOSED -> {
            AppTheme.colors.text.dueStatus.closed

        }

        DueStatus.OVER_DUE -> {
            AppTheme.colors.text.dueStatus.overDue

        }

        DueStatus.DUE_BY -> {
            AppTheme.colors.text.dueBy

        }

        DueStatus.DUE_BY_24_HRS -> {
            AppTheme.colors.text.dueStatus.dueBy24Hrs

        }
    }
