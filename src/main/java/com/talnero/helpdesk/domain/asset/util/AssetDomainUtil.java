/*
 * Maps a module type to the key string that names it in asset API parameters.
 */
package com.talnero.helpdesk.domain.asset.util;

import androidx.annotation.NonNull;

import talnero.libraries.common.base.data.model.ModuleType;

public class AssetDomainUtil {
    public static @NonNull
    String getModuleApiParamKeyStr(@NonNull ModuleType moduleType) {
        // Any module other than tickets or changes falls through the switch and keeps this empty
        // string, so the result is never null; a null moduleType makes the switch throw.
        String moduleApiParamKey = "";
        switch (moduleType) {
            case TICKETS:
                moduleApiParamKey = AssetDomainConstants.MODULE_API_PARAM_KEY_TICKET;
                break;
            case CHANGES:
                moduleApiParamKey = AssetDomainConstants.MODULE_API_PARAM_KEY_CHANGE;
                break;
        }
        return moduleApiParamKey;
    }
}
