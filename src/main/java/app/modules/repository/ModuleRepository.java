/*
 * Declares module data operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation as its last argument and returns Object, which is either the result or the
 * coroutine suspension marker. Results are delivered through the continuation with the types
 * shown, such as asset lists or Unit.
 */
package app.modules.repository;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

import app.channel.AssetPayload;
import app.channel.PGAsset;
import app.channel.PGAssetToAssociate;
import app.channel.PGAssetType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.coroutine.bridge.BaseRepository;

public interface ModuleRepository extends BaseRepository {
    /**
     * Its continuation is raw, so no result type is stated for this call.
     */
    Object fetchAllModules(kotlin.coroutines.Continuation continuation);

    Object fetchModule(ModuleType moduleType, String moduleId, Continuation<? super List<PGAsset>> continuation);

    Object getAssetTypes(Continuation<? super List<PGAssetType>> continuation);

    Object saveSetting(ModuleType moduleType, String key, String value, Continuation<? super Unit> continuation);

    Object updateModuleStatus(ModuleType moduleType, AssetPayload searchAssetParam, Continuation<? super List<PGAssetToAssociate>> continuation);

    /**
     * items are the ids of the assets to attach.
     */
    Object updateModules(ModuleType moduleType, String moduleId, List<String> items, Continuation<? super Unit> continuation);
}
