/*
 * Throwable with no members of its own; only its type tells it apart.
 */
package com.talnero.helpdesk.domain.asset.exception;

public class AssetActionFailedError extends Throwable {
}
