package app.model3;

import java.io.Serializable;

/**
 * Marker interface for serializable types.
 */
public interface Marker extends Serializable {
}
