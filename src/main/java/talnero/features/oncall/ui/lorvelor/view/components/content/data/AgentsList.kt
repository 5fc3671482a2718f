/*
 * Shows the on-call agents as a padded, lazily built vertical list with one card per shift entry.
 * Phone and email callbacks pass unchanged to every card, which decides what String it sends.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.priority.OnCallUserShiftUiModel

@Composable
fun AgentsList(agents : List<OnCallUserShiftUiModel>, onPhoneClick : (String) -> Unit, onEmailClick : (String) -> Unit) {

    LazyColumn(modifier = Modifier.padding(Dimens.contentPadding())){
        // Without a key, each row is identified by its list position.
        items(agents){agent->
            OnCallAgentCard(agent,onPhoneClick,onEmailClick)
        }
    }

}


@Preview
@Composable
fun PreviewAgentsList(){
    ThemeWrapper {
    }
}
