/*
 * Declares a single boolean query that implementers answer about the running app.
 */
package talnero.libraries.common.base.domain;

public interface CommonDataProvider {
    boolean isIntuneApp();
}
