package account;

import androidx.annotation.StringRes;

import app.list2.EnumEntriesFactory;
import app.list2.SnapshotList;

public enum SwitchAction {
    /**
     * Each constant carries a string resource id, not the text itself.
     */
    SWITCH_TO_AGENT(R.string.switch_to_agent_portal),
    SWITCH_TO_REQUESTER(R.string.switch_to_self_service);

    private static final SnapshotList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    private final int textContent;

    private SwitchAction(@StringRes int textContent) {
        this.textContent = textContent;
    }

    public static SnapshotList getEntries() {
        return $ENTRIES;
    }

    /**
     * Resolve this through Android resources to get the label text.
     */
    public final int getTextContent() {
        return this.textContent;
    }
}
