/*
 * Lists two portal switch actions, each tied to a string resource id for its label text, which
 * getTextContent returns.
 */
package account;

import androidx.annotation.StringRes;

import com.talnero.helpdesk.R;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SwitchAction {
    SWITCH_TO_AGENT(R.string.switch_to_agent_portal),
    SWITCH_TO_REQUESTER(R.string.switch_to_self_service);

    /**
     * Built once from values(), so every getEntries call returns the same shared list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int textContent;

    private SwitchAction(@StringRes int textContent) {
        this.textContent = textContent;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTextContent() {
        return this.textContent;
    }
}
