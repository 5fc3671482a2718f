/*
 * String keys naming modules in asset API parameters, plus integer codes that select the asset
 * list filter.
 */
package com.talnero.helpdesk.domain.asset.util;

public class AssetDomainConstants {
    public static final String MODULE_API_PARAM_KEY_TICKET = "helpdesk_ticket";
    public static final String MODULE_API_PARAM_KEY_CHANGE = "itil_change";

    public static final int ASSET_LIST_GO_FILTER_NONE = 0;
    public static final int ASSET_LIST_GO_FILTER_WITH_CI_TYPE = 1;
    public static final int ASSET_LIST_GO_FILTER_WITH_REQUESTER = 2;
}
