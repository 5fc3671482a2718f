/*
 * Gives access to the shared ModuleComponents through a single getter.
 */
package app.modules.api;

public interface ModuleComponentsHolder {
    ModuleComponents getComponents();
}
