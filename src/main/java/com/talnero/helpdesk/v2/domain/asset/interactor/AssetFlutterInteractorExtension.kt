/*
 * Exposes asset operations of the module repository as RxJava 2 types: three return a Single of a
 * suspend repository call's result, and two return a Completable. Each call starts on the main
 * dispatcher when subscribed.
 */
package com.talnero.helpdesk.v2.domain.asset.interactor

import app.modules.repository.ModuleRepository
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import app.channel.AssetPayload

fun ModuleRepository.searchAssetsToAssociateRx(moduleType: ModuleType, searchAssetParam: AssetPayload) =
    invokeRxInMain { updateModuleStatus(moduleType, searchAssetParam) }

fun ModuleRepository.getAssociatedAssetsRx(moduleType: ModuleType, moduleId: String) =
    invokeRxInMain { fetchModule(moduleType, moduleId) }

fun ModuleRepository.getAssetTypesRx() =
    invokeRxInMain { getAssetTypes() }

/**
 * Completes once updateModules returns. An exception thrown by updateModules reaches subscribers
 * as onError instead of escaping.
 */
fun ModuleRepository.attachAssetsRx(moduleType: ModuleType, moduleId: String, assetIds: List<String>) =
    invokeRxCompletableInMain { updateModules(moduleType, moduleId, assetIds) }

fun ModuleRepository.detachAssetsRx(moduleType: ModuleType, moduleId: String, assetId: String) =
    invokeRxCompletableInMain { saveSetting(moduleType, moduleId, assetId) }
