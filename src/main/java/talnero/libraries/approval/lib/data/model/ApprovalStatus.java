/*
 * Approval states paired with numeric codes 0 to 5 in declaration order, so REQUESTED is 0 and
 * PEER_RESPONDED is 5. getValue returns the code, and getEntries returns the cached list of
 * constants.
 */
package talnero.libraries.approval.lib.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApprovalStatus {
   REQUESTED(0L),
   APPROVED(1L),
   REJECTED(2L),
   CANCELLED(3L),
   NOT_REQUESTED(4L),
   PEER_RESPONDED(5L);

   private final long value;
   private static final EnumEntries<ApprovalStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   ApprovalStatus(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   public static EnumEntries<ApprovalStatus> getEntries() {
      return $ENTRIES;
   }
}
