package app.content;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

/**
 * Represents the content mode state for translation/original content display
 */
public enum ContentMode {
    ORIGINAL,
    TRANSLATED
    ;

    private static final SnapshotList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static SnapshotList getEntries() {
        return $ENTRIES;
    }

    public final boolean isOriginalContent() {
        return this == ORIGINAL;
    }

    public final boolean isTranslatedContent() {
        return this == TRANSLATED;
    }

    /**
     * Toggle between modes
     */
    public final ContentMode toggle() {
        return switch (this) {
            case ORIGINAL -> TRANSLATED;
            case TRANSLATED -> ORIGINAL;
        };
    }
}
