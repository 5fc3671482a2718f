/*
 * Turns a ModuleType2 into a new, mutable, one-entry map under the key "module", whose value is
 * the singular lowercase module name.
 */
package app.formfield;

import account.ModuleType2;
import java.util.HashMap;
import java.util.Map;

public abstract class ModuleParamsMapper {

    public static Map toMap(ModuleType2 moduleType) {
        String module;
        switch (moduleType) {
            case TICKETS:
                module = "ticket";
                break;
            case CHANGES:
                module = "change";
                break;
            case PROBLEMS:
                module = "problem";
                break;
            case RELEASES:
                module = "release";
                break;
            // Any other ModuleType2 constant maps to an empty string rather than failing; a null
            // argument throws NullPointerException at the switch.
            default:
                module = "";
                break;
        }
        Map map = new HashMap<>();
        map.put("module", module);
        return map;
    }
}
