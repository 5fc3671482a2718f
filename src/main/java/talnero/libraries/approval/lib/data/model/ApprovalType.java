package talnero.libraries.approval.lib.data.model;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum ApprovalType {
   /**
    * Ids start at 1, so each id equals its ordinal plus one (EVERYONE is ordinal 0, id 1).
    */
   EVERYONE(1L),
   ANYONE(2L),
   MAJORITY(3L),
   FIRST_RESPONDER(4L);

   private final long id;
   private static final SnapshotList<ApprovalType> $ENTRIES = EnumEntriesFactory.entriesOf(values());

   ApprovalType(long id) {
      this.id = id;
   }

   public final long getId() {
      return this.id;
   }

   public static SnapshotList<ApprovalType> getEntries() {
      return $ENTRIES;
   }
}
