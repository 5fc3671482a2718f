/*
 * Exposes twenty-five component builders through one interface, so that any caller holding this
 * object can get whichever builder it needs. Each getter takes no arguments and returns a Builder
 * type nested in a component from the injection package. The getters share no state and the
 * interface sets no order of calls. The getter names do not follow the component names, so use the
 * return type to pick a builder.
 */
package app.component;

import injection.AddChildTicketComponent;
import injection.AssociateTicketsComponent;
import injection.AssociatedTicketsComponent;
import injection.BulkCloseFailedListComponent;
import injection.BulkCloseFailedPropertiesComponent;
import injection.BulkMoveFailedListComponent;
import injection.CannedResponseComponent;
import injection.DepartmentChooserComponent;
import injection.DetailComponent;
import injection.HomeTicketListComponent;
import injection.OcsGroupsComponent;
import injection.PortalComponent;
import injection.RelatedTicketsComponent;
import injection.RequestedItemDetailComponent;
import injection.SocketComponent;
import injection.TicketAddWatchersComponent;
import injection.TicketCreateComponent;
import injection.TicketCreateHybridWebComponent;
import injection.TicketDueDateComponent;
import injection.TicketListComponent;
import injection.TicketMergeComponent;
import injection.TicketMergeConfirmationComponent;
import injection.TicketMergeSearchComponent;
import injection.TicketSearchComponent;
import injection.TicketWatcherComponent;

public interface SubcomponentProvider {
  /**
   * The return type, not the name, fixes what each getter builds: getEventBuilder yields the
   * DepartmentChooserComponent builder, getAuthBuilder the DetailComponent builder, and so on down
   * the list.
   */
  DepartmentChooserComponent.Builder getEventBuilder();
  DetailComponent.Builder getAuthBuilder();
  TicketCreateHybridWebComponent.Builder getFormBuilder();
  TicketSearchComponent.Builder getLinkBuilder();
  SocketComponent.Builder getMenuBuilder();
  TicketMergeComponent.Builder getPickerBuilder();
  TicketMergeConfirmationComponent.Builder getRecordBuilder();
  TicketListComponent.Builder getSearchBuilder();
  AssociatedTicketsComponent.Builder getTabBuilder();
  AssociateTicketsComponent.Builder getUploadBuilder();
  RequestedItemDetailComponent.Builder getViewBuilder();
  CannedResponseComponent.Builder getWidgetBuilder();
  TicketCreateComponent.Builder getCoreBuilder();
  BulkMoveFailedListComponent.Builder getDialogBuilder();
  TicketAddWatchersComponent.Builder getFilterBuilder();
  BulkCloseFailedListComponent.Builder getImageBuilder();
  TicketMergeSearchComponent.Builder getNoteBuilder();
  TicketDueDateComponent.Builder getReportBuilder();
  HomeTicketListComponent.Builder getSettingsBuilder();
  OcsGroupsComponent.Builder getTimerBuilder();
  BulkCloseFailedPropertiesComponent.Builder getTagBuilder();
  TicketWatcherComponent.Builder getSessionBuilder();
  AddChildTicketComponent.Builder getNavigationBuilder();
  PortalComponent.Builder getListBuilder();
  RelatedTicketsComponent.Builder getPreviewBuilder();
}
