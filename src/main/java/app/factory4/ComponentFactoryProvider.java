/*
 * Hands out the builders and the factory for the approval injector types: ticket approval, CAB
 * member selection, CAB selection, module approval subcomponent and approval component. Each
 * getter's return type tells which of these it yields.
 */
package app.factory4;

import app.approval.injector.ApprovalComponent;
import app.approval.injector.ModuleApprovalSubcomponent;
import app.approval.injector.RequestCabMemberSelectionInjector;
import app.approval.injector.RequestCabSelectionInjector;
import app.approval.injector.RequestTicketApprovalInjector;

public abstract interface ComponentFactoryProvider {
   public abstract RequestTicketApprovalInjector.RequestTicketApprovalBuilder getTicketFormFactory();

   public abstract RequestCabMemberSelectionInjector.RequestCabMemberSelectionBuilder getCategoryFactory();

   public abstract ModuleApprovalSubcomponent.Factory getAttachmentFactory();

   public abstract RequestCabSelectionInjector.RequestCabSelectionBuilder getPriorityFactory();

   public abstract ApprovalComponent.ApprovalComponentBuilder getStatusFactory();
}
