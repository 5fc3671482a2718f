/*
 * The two statuses allowed for an approval update, coded 1 for APPROVED and 2 for REJECTED, the
 * same codes ApprovalStatus uses for those states.
 */
package talnero.libraries.approval.lib.data.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UpdateApprovalStatus {
   APPROVED(1L),
   REJECTED(2L);

   private final long value;
   private static final EnumEntries<UpdateApprovalStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   UpdateApprovalStatus(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   public static EnumEntries<UpdateApprovalStatus> getEntries() {
      return $ENTRIES;
   }
}
