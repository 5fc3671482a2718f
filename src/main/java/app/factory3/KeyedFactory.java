/*
 * Creates a ResultHandle for a given string key.
 */
package app.factory3;

import ct.loglist.ResultHandle;

public interface KeyedFactory {
    ResultHandle create(String key);
}
