/*
 * Abstract holder for one public, non-final static label string that any code may reassign.
 */
package app.menu;

public abstract class MenuSelection {
    public static String menuSelectionLabel = "Menu- Selected- Shifts";
}
