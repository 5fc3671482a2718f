/*
 * An Option with a depth value and an optional link to its immediate parent location. Parents may
 * chain upward through further LocationViewModel instances.
 */
package app.viewmodel;

import account.Option;

public class LocationViewModel extends Option {

    private int depth;
    private LocationViewModel immediateParent;

    public LocationViewModel(String id, String name, int depth) {
        super(id, name);
        this.depth = depth;
    }

    public LocationViewModel(String id, String name, int depth, LocationViewModel immediateParent) {
        super(id, name);
        this.depth = depth;
        // The parent is also settable later. The two-argument-plus-depth constructor leaves it
        // null.
        this.immediateParent = immediateParent;
    }


    public int getDepth() {
        return depth;
    }

    @Override
    public String toString() {
        // Embeds the parent's toString, so it prints the whole parent chain up to a location whose
        // parent is null.
        return "LocationViewModel{" +
                "name=" + getName() +
                ", depth=" + depth +
                ", immediateParent=" + immediateParent +
                '}';
    }

    public LocationViewModel getImmediateParent() {
        return immediateParent;
    }

    public void setImmediateParent(LocationViewModel immediateParent) {
        this.immediateParent = immediateParent;
    }
}
