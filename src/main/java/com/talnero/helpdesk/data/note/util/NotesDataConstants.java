/*
 * Path templates filled by String.format with type, id and, for one note, note id.
 */
package com.talnero.helpdesk.data.note.util;

public class NotesDataConstants
{

    public static final String NOTES_RESOURCE_PATH = "/itil/%s/%s/notes.json";
    public static final String NOTE_RESOURCE_PATH = "/itil/%s/%s/notes/%s";

}
