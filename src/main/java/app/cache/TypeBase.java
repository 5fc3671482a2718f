/*
 * Empty abstract base class that declares no members or behaviour.
 */
package app.cache;

public abstract class TypeBase {
}
