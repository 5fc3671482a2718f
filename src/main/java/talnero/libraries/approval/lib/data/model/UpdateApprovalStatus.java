package talnero.libraries.approval.lib.data.model;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum UpdateApprovalStatus {
   /**
    * Reuses the numbers of ApprovalStatus APPROVED and REJECTED (1 and 2). No other status can be
    * expressed here.
    */
   APPROVED(1L),
   REJECTED(2L);

   private final long value;
   private static final SnapshotList<UpdateApprovalStatus> $ENTRIES = EnumEntriesFactory.entriesOf(values());

   UpdateApprovalStatus(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   public static SnapshotList<UpdateApprovalStatus> getEntries() {
      return $ENTRIES;
   }
}
