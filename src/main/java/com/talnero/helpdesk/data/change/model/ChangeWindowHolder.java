/*
 * Mutable wrapper around one ChangeWindow, read and replaced through its getter and setter;
 * toString embeds the window's own string form.
 */
package com.talnero.helpdesk.data.change.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ChangeWindowHolder {
    public static final int $stable = 8;
    /**
     * Stays null until setChangeWindow runs, and the getter passes that null through.
     */
    private ChangeWindow changeWindow;

    public final ChangeWindow getChangeWindow() {
        return this.changeWindow;
    }

    public final void setChangeWindow(ChangeWindow changeWindow) {
        this.changeWindow = changeWindow;
    }

    @Override
    public String toString() {
        return "ChangeWindowHolder(changeWindow=" + this.changeWindow + ")";
    }
}
