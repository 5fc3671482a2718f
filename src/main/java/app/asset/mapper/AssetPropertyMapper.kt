/*
 * Turns a PGAsset into an AssociatedCIListItemViewModel, run through a DispatchedMapper on the
 * given coroutine dispatcher. It copies ids as strings, the name, a capitalized impact and a user
 * name.
 */
package app.asset.mapper

import app.channel.PGAsset
import app.text.StringUtils
import asset.model.AssociatedCIListItemViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AssetPropertyMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<AssetPropertyMapper.Input, AssociatedCIListItemViewModel>(dispatcher) {

    data
    class Input(
        val asset: PGAsset
    )

    override suspend fun map(input: Input): AssociatedCIListItemViewModel {
        val item = AssociatedCIListItemViewModel()
        /**
         * requestId comes from the asset's own id, while assetId below comes from configItem.id,
         * so the two can differ.
         */
        item.requestId = "${input.asset.id}"
        /**
         * A null displayId leaves itemDisplayId null rather than a string.
         */
        item.itemDisplayId = input.asset.configItem.displayId?.toString()
        item.name = input.asset.configItem.name
        item.displayImpact = StringUtils.capitalize(input.asset.configItem.impact.value)
        /**
         * A blank userName, including whitespace only, is shown as "-".
         */
        item.displayUsedBy =
            if (input.asset.configItem.userName.isBlank()) "-" else input.asset.configItem.userName
        item.assetId = "${input.asset.configItem.id}"

        return item
    }
}
