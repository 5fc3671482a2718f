/*
 * Raw List tagged with Kotlin's KMappedMarker for read-only collection mapping.
 */
package app.list2;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface SnapshotList extends List, KMappedMarker {
}
