/*
 * An Android logger that writes under one tag and puts a bracketed list of sub-tags in front of
 * each message. The constructor builds the prefix and caches the lowest loggable level once. debug
 * checks that cached level, while error always writes.
 */
package app.logging4;

import android.util.Log;

import java.util.Locale;

import logger.TagLogger;

public class TaggedLogger {
    private final TagLogger logger;
    private final int level;
    private final String tag;
    private final String prefix;

    public TaggedLogger(String tag, String... subTags){
        int tagCount = subTags.length;
        if (tagCount == 0){
            this.prefix = "";
        }else {
            StringBuilder tagList = new StringBuilder();
            tagList.append('[');
            for (int i = 0; i < tagCount; i++) {
                String subTag = subTags[i];
                // Right after the bracket the length is 1, so the first sub-tag gets no comma:
                // "ui", "net" gives "[ui,net] ". An empty first sub-tag also leaves the length at
                // 1, so the next sub-tag gets no comma either.
                if (tagList.length() > 1) {
                    tagList.append(",");
                }
                tagList.append(subTag);
            }
            tagList.append("] ");
            this.prefix = tagList.toString();
        }

        this.tag = tag;
        this.logger = new TagLogger(tag);
        // Lowest priority from VERBOSE (2) to ASSERT (7) that is loggable for this tag
        int level = 2;
        // If no level is loggable, the loop ends at 8, so isLoggable then returns false for every
        // standard priority.
        for(; level <= 7 && !Log.isLoggable(this.tag, level); level++){}
        this.level = level;
    }

    protected String formatMessage(String message, Object... args) {
        String formattedMessage = message;
        // With no arguments the message is used as given, so a literal percent sign needs no
        // escaping. Locale.US fixes how numbers are formatted.
        if (args != null && args.length > 0) {
            formattedMessage = String.format(Locale.US, message, args);
        }

        return prefix.concat(formattedMessage);
    }

    public void error(String message, Object... args) {
        Log.e(this.tag, formatMessage(message, args));
    }

    public void debug(String message, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(this.tag, formatMessage(message, args));
        }
    }

    public boolean isLoggable(int level) {
        return this.level <= level;
    }
}
