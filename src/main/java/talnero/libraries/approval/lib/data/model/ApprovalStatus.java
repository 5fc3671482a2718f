package talnero.libraries.approval.lib.data.model;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum ApprovalStatus {
   /**
    * The values 0 to 5 happen to equal the ordinals. Compare by value so that reordering these
    * constants changes nothing.
    */
   REQUESTED(0L),
   APPROVED(1L),
   REJECTED(2L),
   CANCELLED(3L),
   NOT_REQUESTED(4L),
   PEER_RESPONDED(5L);

   private final long value;
   private static final SnapshotList<ApprovalStatus> $ENTRIES = EnumEntriesFactory.entriesOf(values());

   ApprovalStatus(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   public static SnapshotList<ApprovalStatus> getEntries() {
      return $ENTRIES;
   }
}
