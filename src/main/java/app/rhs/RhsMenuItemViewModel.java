/*
 * View model for one right-hand menu entry. It holds the menu item type, a count and a relation
 * menu type. Getters expose both types, while the count appears only in toString.
 */
package app.rhs;

import talnero.libraries.common.business.data.model.RHSMenuItemType;
import talnero.libraries.common.business.data.model.RelationMenuType;

public class RhsMenuItemViewModel {
    private RHSMenuItemType menuItemType;
    private int count;
    private String name;
    private RelationMenuType relationMenuType;

    /**
     * name is not among the parameters, so the constructor leaves it untouched.
     */
    public RhsMenuItemViewModel(RHSMenuItemType rhsMenuItemType, int count, RelationMenuType relationMenuType) {
        this.menuItemType = rhsMenuItemType;
        this.count = count;
        this.relationMenuType = relationMenuType;
    }

    public RelationMenuType getRelationMenuType() {
        return relationMenuType;
    }

    public RHSMenuItemType getMenuItemType() {
        return menuItemType;
    }

    @Override
    public String toString() {
        // The output lists name, type and count but omits relationMenuType.
        return "RHSMenuItemViewModel{" +
                "name='" + name + '\'' +
                ", type='" + menuItemType + '\'' +
                ", count=" + count +
                '}';
    }
}
