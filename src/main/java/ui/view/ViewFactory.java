/*
 * Sub-interface of ViewCreator that declares no methods of its own.
 */
package ui.view;

public interface ViewFactory extends ViewCreator {
}
