/*
 * Renders a full-screen option chooser: a header with a back button and a centered title, an
 * optional search field, a gradient separator, and a lazy list of options. The search state from
 * rememberSelvoLinWithSearchState owns the query and the filtered results. Both are collected as
 * Compose state, so typing in SearchField updates the query and the list recomposes with the new
 * results. The back button and item selection both clear the query before calling the caller's
 * callback.
 */
package selvolin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.TabItem
import ui.optionsearch.rememberSelvoLinWithSearchState
import theme.AppTheme
import dimens.Dimens

/**
 * Stacks the back button and the title in one Box. The button is aligned to the start edge and the
 * title to the center, so the title stays centered across the full width whatever the button's
 * width; the title is limited to one line.
 */
@Composable
fun SelvoLinHeaderItem(title:String, onCloseClick:()->Unit){
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = Dimens.contentPadding(), top = Dimens.contentPadding(), end = Dimens.contentPadding())
    ){
        TextButton(
            onClick =onCloseClick,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            BackButtonText()
        }

        Text(modifier = Modifier
            .padding(start = Dimens.contentPadding(), end = Dimens.contentPadding())
            .align(Alignment.Center),
            text = title,
            color = AppTheme.colors.text().title(),
            fontSize = Dimens.titleFontSize(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.subtitle2
        )
    }
}

/**
 * Draws a 10dp strip below the header that fades vertically from the surface color to the shade
 * color, separating the header from the list.
 */
@Composable
fun SelvoLinHeaderSeparatorItem(){
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .padding(top = Dimens.contentPadding())
        .height(10.dp)
        .background(
            brush = Brush.verticalGradient(
                listOf(
                    AppTheme.colors.background().surface(),
                    AppTheme.colors.background().shade()
                )
            )
        ))
}

/**
 * A composable function that renders a searchable list of options chooser.
 *
 * @param title The title text to display at the top
 * @param options List of TabItems to display and search through
 * @param onCloseClick Callback when the back/close button is clicked
 * @param onItemClick Callback when an option is selected, receives the selected TabItem
 * @param modifier Optional modifier for customizing the layout
 */
@Composable
fun SelvoLinWithSearchContent(
    title: String,
    options: List<TabItem>,
    onCloseClick: () -> Unit,
    onItemClick: (TabItem) -> Unit,
    modifier: Modifier = Modifier,
    showSearch:Boolean=true,
    selectedId:String?=null,
) {
    // The current context and a coroutine scope tied to this composition are passed to the search
    // state holder together with the options.
    val appContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val searchState = rememberSelvoLinWithSearchState(appContext, coroutineScope, options)

    // collectAsState without an initial value needs StateFlows, so query and results always hold a
    // current value and each new emission triggers recomposition.
    val query by searchState.query.collectAsState()
    val filteredOptions by searchState.results.collectAsState()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The query is cleared first, so it is reset before control passes to the caller's close
        // handler.
        SelvoLinHeaderItem(
            title = title,
            onCloseClick = {
                searchState.clearQuery()
                onCloseClick()
            }
        )

        // When showSearch is false the field is hidden, but the list still shows whatever the
        // state currently holds as results rather than the raw options.
        if(showSearch) {
            SearchField(query = query, onQueryChange = searchState::setQuery)
        }

        SelvoLinHeaderSeparatorItem()

        // The list receives the filtered results, not the options parameter; an option is marked
        // selected when its id equals selectedId.
        OptionsList(
            options = filteredOptions,
            selectedId = selectedId,
            onItemClick = { option ->
                searchState.clearQuery()
                onItemClick(option)
            }
        )
    }
}

/**
 * Each row gets its own click lambda that captures its option, so OptionItem needs no index or
 * lookup to report the clicked item.
 */
@Composable
private fun OptionsList(
    options: List<TabItem>,
    onItemClick: (TabItem) -> Unit,
    selectedId:String? = null
) {
    LazyColumn {
        items(options) { option ->
            OptionItem(
                option = option,
                isSelected = option.id == selectedId,
                onClick = { onItemClick(option) }
            )
            // A divider follows every row, including the last one.
            Divider(
                modifier = Modifier.padding(horizontal = Dimens.dividerInset())
            )
        }
    }
}

@Composable
private fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit
) {
    // The indicator lines are made transparent, and the outline comes from the border modifier
    // instead. The border and the field share the same 10dp rounded shape, so the outline follows
    // the field's background corners.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.contentPadding(), top = Dimens.contentPadding(), end = Dimens.contentPadding())
            .border(
                width = 1.dp,
                color = AppTheme.colors.border().field().outline(),
                shape = RoundedCornerShape(10.dp)
            ),
        placeholder = { SearchPlaceholderText() },
        leadingIcon = { SearchLeadingIcon() },
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = AppTheme.colors.background().surface(),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}
