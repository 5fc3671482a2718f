/*
 * Holds a list of hinted languages and an auto-detect flag as a value object, made only through
 * its Builder and compared by both fields.
 */
package app.languages;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public class LanguageHints {

    private final List languages;
    private final boolean autoDetect;

    private LanguageHints(List languages, boolean autoDetect) {
        // A null list throws here, so getLanguages never returns null.
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.autoDetect = autoDetect;
    }

    public List getLanguages() {
        return languages;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LanguageHints)) return false;

        LanguageHints other = (LanguageHints) o;
        // Compares list contents and the flag, the same two fields hashed below, so equal objects
        // hash alike.
        return this.languages.equals(other.getLanguages())
                && this.autoDetect == other.autoDetect;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(languages, autoDetect);
    }

    public static class Builder {
        /**
         * Starts empty with auto-detect off; build() passes these on as they stand.
         */
        private List languages = new ArrayList();
        private boolean autoDetect = false;

        public LanguageHints build() {
            // The builder's own list is passed without copying, so objects built from one builder
            // share that list.
            return new LanguageHints(this.languages, this.autoDetect);
        }
    }
}
