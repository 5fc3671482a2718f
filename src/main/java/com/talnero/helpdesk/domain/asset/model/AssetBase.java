/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.talnero.helpdesk.domain.asset.model;

public abstract class AssetBase {
}
