/*
 * Converts between ModuleType2 and the library's ModuleType, in both directions, for the four
 * constants both share. Null input, or any constant outside those four, yields null, so callers
 * must check the result.
 */
package app.formfield;

import account.ModuleType2;
import talnero.libraries.common.base.data.model.ModuleType;

public abstract class ModuleTypeMapper {

    /**
     * Example: ModuleType2.CHANGES gives ModuleType.CHANGES, and passing that to toModuleKey gives
     * back ModuleType2.CHANGES.
     */
    public static ModuleType toModuleType(ModuleType2 moduleType2) {
        if (moduleType2 != null) {
            switch (moduleType2) {
                case TICKETS:
                    return ModuleType.TICKETS;
                case CHANGES:
                    return ModuleType.CHANGES;
                case PROBLEMS:
                    return ModuleType.PROBLEMS;
                case RELEASES:
                    return ModuleType.RELEASES;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Inverse of toModuleType; the null check comes first because switching on a null enum would
     * throw.
     */
    public static ModuleType2 toModuleKey(ModuleType moduleType) {
        if (moduleType != null) {
            switch (moduleType) {
                case TICKETS:
                    return ModuleType2.TICKETS;
                case CHANGES:
                    return ModuleType2.CHANGES;
                case PROBLEMS:
                    return ModuleType2.PROBLEMS;
                case RELEASES:
                    return ModuleType2.RELEASES;
                default:
                    break;
            }
        }
        return null;
    }
}
