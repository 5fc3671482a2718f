/*
 * Package-private abstract link between LazyHolderRoot and LazyHolderBase that adds nothing.
 */
package app.core.util;

abstract class LazyHolderCore extends LazyHolderRoot {}
