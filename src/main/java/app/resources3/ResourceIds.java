/*
 * Holds three public static int arrays of fixed ids. The class is abstract, so it cannot be
 * instantiated directly.
 */
package app.resources3;

public abstract class ResourceIds {

    /**
     * Nine values, listed in ascending order.
     */
    public static final int[] attributeIds = {
            2130968703,
            2130968707,
            2130968708,
            2130969414,
            2130969905,
            2130969907,
            2130969908,
            2130969909,
            2130969911
    };

    public static final int[] secondaryAttributeIds = {
            2130968864,
    };
    public static final int[] tertiaryAttributeIds = {
            2130968659,
            2130969413,
            2130970104,
            2130970122,
    };
}
