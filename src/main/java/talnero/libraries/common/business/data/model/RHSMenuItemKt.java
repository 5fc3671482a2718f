/*
 * Maps an integer relation code to a RelationMenuType.
 */
package talnero.libraries.common.business.data.model;

public final class RHSMenuItemKt {
    public static final RelationMenuType getRelationMenuType(int relationType) {
        switch (relationType) {
            case 1:
                return RelationMenuType.PARENT;
            case 2:
                return RelationMenuType.CHILD;
            // Any other code, such as 0, 3 or a negative, falls back to STANDALONE.
            default:
                return RelationMenuType.STANDALONE;
        }
    }
}
