/*
 * Mutable holder of two flags, one for a blackout conflict and one for a maintenance conflict,
 * each read and written through its own getter and setter and printed together by toString.
 */
package com.talnero.helpdesk.data.change.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ChangeBlackoutWindowConflictResponse {
    public static final int $stable = 8;

    /**
     * Both flags start false until a setter runs, so an unset response reads as no conflict of
     * either kind.
     */
    private boolean blackoutFound;

    private boolean maintenanceFound;

    public final boolean getBlackoutFound() {
        return this.blackoutFound;
    }

    public final void setBlackoutFound(boolean blackoutFound) {
        this.blackoutFound = blackoutFound;
    }

    public final boolean getMaintenanceFound() {
        return this.maintenanceFound;
    }

    public final void setMaintenanceFound(boolean maintenanceFound) {
        this.maintenanceFound = maintenanceFound;
    }

    @Override
    public String toString() {
        return "ChangeBlackoutWindowConflictResponse(blackoutFound=" + this.blackoutFound + ", maintenanceFound=" + this.maintenanceFound + ")";
    }
}
