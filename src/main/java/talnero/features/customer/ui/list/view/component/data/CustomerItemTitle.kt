/*
 * Draws a customer's name above their email in a top-start column, with the name in primary text
 * colour and the email in secondary, separated by a 2 dp gap. The caller's modifier goes only to
 * the column, and both texts get a bare Modifier.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import customer.list2.CustomerUIModel
import dimens.Dimens
import theme.AppTheme

@Composable
fun CustomerItemTitle(customer: CustomerUIModel, modifier: Modifier) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // fontSize is passed explicitly, so Dimens.titleFontSize() overrides whatever size subtitle2
    // carries.
    Text(
      text = customer.name,
      style = AppTheme.typography.subtitle2,
      modifier = Modifier,
      color = AppTheme.colors.text.primary,
      fontSize = Dimens.titleFontSize()
    )
    Spacer(modifier = Modifier.height(2.dp))
    Text(
      text = customer.email,
      style = AppTheme.typography.body2,
      modifier = Modifier,
      color = AppTheme.colors.text.secondary
    )
  }
}
