/*
 * Answers isIntuneApp by delegating every call to TicketDetailScopeProvider.intune.check(). The
 * class keeps no state, so each call evaluates the check again.
 */
package com.talnero.helpdesk.domain.common.provider;

import intune.TicketDetailScopeProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.libraries.common.base.domain.CommonDataProvider;

@StabilityInferred(parameters = 1)
public final class CommonDataProviderImpl implements CommonDataProvider {
    public static final int $stable = 0;

    @Override
    public boolean isIntuneApp() {
        return TicketDetailScopeProvider.intune.check();
    }
}
