/*
 * Public abstract end of the LazyHolderCore chain, adding no members of its own.
 */
package app.core.util;

public abstract class LazyHolderBase extends LazyHolderCore {}
