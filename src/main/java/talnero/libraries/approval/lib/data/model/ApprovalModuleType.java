/*
 * Lists the two modules that carry approvals, each paired with a string naming its model type,
 * such as Helpdesk::Ticket for tickets. getEntries returns the cached list of both constants.
 */
package talnero.libraries.approval.lib.data.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApprovalModuleType {
   MODULE_TYPE_TICKET("Helpdesk::Ticket"),
   MODULE_TYPE_CHANGE("Itil::Change");

   private final String value;
   private static final EnumEntries<ApprovalModuleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   ApprovalModuleType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static EnumEntries<ApprovalModuleType> getEntries() {
      return $ENTRIES;
   }
}
