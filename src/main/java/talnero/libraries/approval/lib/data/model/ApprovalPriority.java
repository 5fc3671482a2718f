/*
 * Approval priority levels, each holding a numeric code from 4 for URGENT down to 1 for LOW, so a
 * higher value means a more urgent item.
 */
package talnero.libraries.approval.lib.data.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApprovalPriority {
   URGENT(4L),
   HIGH(3L),
   MEDIUM(2L),
   LOW(1L);

   private final long value;
   private static final EnumEntries<ApprovalPriority> $ENTRIES = EnumEntriesKt.enumEntries(values());

   ApprovalPriority(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   public static EnumEntries<ApprovalPriority> getEntries() {
      return $ENTRIES;
   }
}
