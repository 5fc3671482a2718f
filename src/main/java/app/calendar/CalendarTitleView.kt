/*
 * Draws a calendar header row with a tappable month title and arrow on the left, and previous/next
 * chevron buttons on the right. The header keeps no state of its own. The caller supplies the
 * month and the expanded flag, and the header reports taps through callbacks. The caller must
 * recompose it with new values for the title or arrow to change.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import theme.AppTheme
import dimens.Dimens
import datetime.formatMonth
import com.talnero.helpdesk.R
import java.time.YearMonth

/**
 * Wraps a single icon in a clickable Box with the button role, so accessibility services announce
 * it as a button. The Unspecified tint draws the drawable in its own colours.
 */
@Composable
private fun CalendarNavigationIcon(
  painter: Painter,
  contentDescription: String,
  onClick: () -> Unit,
) {
  Box(
    modifier = Modifier.clickable(
      onClick = onClick,
      role = Role.Button,
    ),
    contentAlignment = Alignment.TopStart,
  ) {
    Icon(
      painter = painter,
      tint = Color.Unspecified,
      contentDescription = contentDescription,
    )
  }
}

/**
 * Places "Previous" on the left and "Next" on the right, separated by Dimens.iconSpacing().
 */
@Composable
private fun CalendarNavigationIcons(
  goToPrevious: () -> Unit,
  goToNext: () -> Unit,
) {
  CalendarNavigationIcon(
    painter = painterResource(R.drawable.ic_public_chevron_left),
    contentDescription = "Previous",
    onClick = goToPrevious,
  )
  Spacer(modifier = Modifier.width(Dimens.iconSpacing()))
  CalendarNavigationIcon(
    painter = painterResource(R.drawable.ic_public_chevron_right),
    contentDescription = "Next",
    onClick = goToNext,
  )
}

/**
 * Toggling is left to the caller. A tap sends the negated flag, so tapping while expanded passes
 * false. The arrow only flips once the caller passes the new isCalendarExpanded back in.
 */
@Composable
fun CalendarTitleView(
  isCalendarExpanded: Boolean,
  currentMonth: YearMonth,
  goToPrevious: () -> Unit,
  goToNext: () -> Unit,
  expandOrCollapseCalendarClick: (Boolean) -> Unit,
) {
  Row(
    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding(), vertical = 10.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the title all the width the chevrons leave free, which pushes the chevrons
    // to the row's end.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart,
    ) {
      // Only the text and arrow respond to taps, not the empty space in the weighted Box.
      Row(
        modifier = Modifier.clickable(
          onClick = { expandOrCollapseCalendarClick(!isCalendarExpanded) },
          role = Role.Button,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Keeps the subtitle2 style but replaces its font size with Dimens.titleTextSize().
        Text(
          text = currentMonth.formatMonth(),
          style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.titleTextSize()),
          color = AppTheme.colors.text().primary(),
        )

        // Arrow direction reflects whether the calendar is expanded
        Icon(
          painter = painterResource(id = if (isCalendarExpanded) R.drawable.ic_public_up_arrow else R.drawable.ic_public_down_arrow),
          contentDescription = "Month arrow",
          tint = Color.Unspecified,
        )
      }
    }
    CalendarNavigationIcons(
      goToPrevious = goToPrevious,
      goToNext = goToNext,
    )
  }
}
