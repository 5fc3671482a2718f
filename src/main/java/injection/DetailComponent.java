/*
 * Built from one entity id, it hands out builders for the ticket detail, overview, socket, reply
 * and notification components, plus a ModuleApprovalChildComponent factory and a
 * FreddyConnectionProvider. Callers reach these only after create has produced a DetailComponent.
 */
package injection;

import app.approval.injector.ModuleApprovalChildComponent;

import app.freddy.socket.FreddyConnection;

import notification.NotificationComponent;

import reply.factory.ReplyFactoryComponent;

public interface DetailComponent {

    TicketDetailComponent.Builder ticketDetailBuilder();

    ModuleApprovalChildComponent.ChildFactory childFactory();

    TicketDetailOverviewComponent.Builder ticketDetailOverviewBuilder();

    FreddySocketComponent.Builder freddySocketBuilder();

    ReplyFactoryComponent.Builder replyFactoryBuilder();

    NotificationComponent.Builder notificationBuilder();

    FreddyConnection.FreddyConnectionProvider freddyConnectionProvider();


    interface Builder {
        DetailComponent create(String entityId);
    }
}
