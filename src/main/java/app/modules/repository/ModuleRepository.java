package app.modules.repository;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

import app.coroutine.bridge.BaseRepository;
import app.search.SearchAssetParam;

public interface ModuleRepository extends BaseRepository {
    Object fetchAllModules(gl.d continuation);

    Object fetchModule(ModuleType moduleType, String moduleId, gl.d continuation);

    /**
     * Settings are saved per module type as string key and value pairs.
     */
    Object saveSetting(ModuleType moduleType, String key, String value, gl.d continuation);

    Object updateModuleStatus(ModuleType moduleType, SearchAssetParam searchAssetParam, gl.d continuation);

    /**
     * items is a raw List, so its element type is not checked at compile time.
     */
    Object updateModules(ModuleType moduleType, String moduleId, List items, gl.d continuation);
}
