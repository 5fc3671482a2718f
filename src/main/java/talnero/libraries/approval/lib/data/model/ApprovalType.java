/*
 * Approval types, each with a numeric id from 1 for EVERYONE to 4 for FIRST_RESPONDER. getId reads
 * the id, and getEntries returns all four constants.
 */
package talnero.libraries.approval.lib.data.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApprovalType {
   EVERYONE(1L),
   ANYONE(2L),
   MAJORITY(3L),
   FIRST_RESPONDER(4L);

   private final long id;
   private static final EnumEntries<ApprovalType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   ApprovalType(long id) {
      this.id = id;
   }

   public final long getId() {
      return this.id;
   }

   public static EnumEntries<ApprovalType> getEntries() {
      return $ENTRIES;
   }
}
