package app.modules.repository;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

import app.coroutine.bridge.BaseRepository;
import app.search.SearchAssetParam;

public interface ModuleRepository extends BaseRepository {
    Object fetchAllModules(kotlin.coroutines.Continuation continuation);

    Object fetchModule(ModuleType moduleType, String moduleId, kotlin.coroutines.Continuation continuation);

    /**
     * Settings are saved per module type as string key and value pairs.
     */
    Object saveSetting(ModuleType moduleType, String key, String value, kotlin.coroutines.Continuation continuation);

    Object updateModuleStatus(ModuleType moduleType, SearchAssetParam searchAssetParam, kotlin.coroutines.Continuation continuation);

    /**
     * items is a raw List, so its element type is not checked at compile time.
     */
    Object updateModules(ModuleType moduleType, String moduleId, List items, kotlin.coroutines.Continuation continuation);
}
