/*
 * Declares a note editor contract that adds no members of its own to ActionRunner.
 */
package app.contract3;

import coroutines.action.ActionRunner;

public interface NoteEditorContract extends ActionRunner {
}
