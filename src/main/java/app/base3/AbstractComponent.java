/*
 * Declares an abstract type that adds no members to ComponentBase, so subclasses inherit its
 * behavior unchanged.
 */
package app.base3;

import bindings.ComponentBase;

public abstract class AbstractComponent extends ComponentBase {
}
