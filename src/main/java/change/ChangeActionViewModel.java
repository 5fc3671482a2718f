/*
 * Holds one raw list of actions for a change, which can be set, read back and printed by toString.
 */
package change;

import java.util.List;

public class ChangeActionViewModel {

    private List actions;

    public List getActions() {
        return actions;
    }

    public void setActions(List actions) {
        this.actions = actions;
    }

    @Override
    public String toString() {
        return "ChangeActionViewModel{" +
                "actions=" + actions +
                '}';
    }
}
