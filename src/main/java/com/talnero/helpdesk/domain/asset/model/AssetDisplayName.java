package com.talnero.helpdesk.domain.asset.model;

/**
 * The "Display Name" object of an asset search result. Nothing reads its parts.
 */
public class AssetDisplayName {
}
