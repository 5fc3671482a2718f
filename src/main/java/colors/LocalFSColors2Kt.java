package colors;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalFSColors2Kt {
    /**
     * Static local: replacing the provided scheme recomposes all content under the provider, and
     * reading it without any provider throws.
     */
    private static final ProvidableCompositionLocal LocalFSColors2 = CompositionLocalKt.staticCompositionLocalOf(LocalFSColors2Kt::createDefaultFSColors);

    // Default value of the composition local: fails when no colors have been provided.
    private static final ColorScheme createDefaultFSColors() {
        throw new IllegalStateException("CompositionLocal LocalFSColors2 not present");
    }

    public static final ProvidableCompositionLocal getLocalFSColors2() {
        return LocalFSColors2;
    }
}
