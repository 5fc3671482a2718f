/*
 * Maps an asset type to an Option, using its name, its id as a string and a fixed -1, and runs on
 * the supplied dispatcher.
 */
package app.asset.converter

import account.Option
import app.channel.PGAssetType
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AssetTypeMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<AssetTypeMapper.Input, Option>(dispatcher) {

    override suspend fun map(from: Input): Option = with(from.assetTypes) {
        Option(name, id.toString(), -1)
    }

    data class Input(
        val assetTypes: PGAssetType,
    )
}
