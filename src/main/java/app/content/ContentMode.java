/*
 * Models whether content is shown in its original or translated form. It offers a query method for
 * each state and toggle to flip between them.
 */
package app.content;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Represents the content mode state for translation/original content display
 */
public enum ContentMode {
    ORIGINAL,
    TRANSLATED
    ;

    /**
     * Built once from values(), so getEntries hands out the same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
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
        // The switch covers both constants, so ORIGINAL.toggle() yields TRANSLATED and toggling
        // twice returns the starting mode.
        return switch (this) {
            case ORIGINAL -> TRANSLATED;
            case TRANSLATED -> ORIGINAL;
        };
    }
}
