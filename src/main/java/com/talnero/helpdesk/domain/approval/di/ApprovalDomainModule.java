/*
 * Declares an abstract binding from ApprovalsInteractorImpl to the ApprovalsInteractor interface,
 * so code that depends on the interface can be given the implementation.
 */
package com.talnero.helpdesk.domain.approval.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.interactor.impl.ApprovalsInteractorImpl;

@StabilityInferred(parameters = 1)
public abstract class ApprovalDomainModule {
    public static final int $stable = 0;
    public abstract ApprovalsInteractor bindApprovalsInteractor(ApprovalsInteractorImpl approvalsInteractorImpl);
}
