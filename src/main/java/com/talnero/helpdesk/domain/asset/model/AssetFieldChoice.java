package com.talnero.helpdesk.domain.asset.model;

/**
 * One choice of an asset dropdown field; the value parsers read it as a raw list.
 */
public class AssetFieldChoice {
}
