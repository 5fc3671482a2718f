/*
 * Abstract subtype of DiagnosticBase that adds no members of its own.
 */
package app.core.util;

public abstract class AbstractDiagnostic extends DiagnosticBase {}
