// Stand-in for the Heap analytics SDK's entry point (io.heap.core.Heap), not served on Maven
// Central. Analytics is an outside service: this records nothing and sends nothing.
package io.heap.core;

import java.util.Map;

public final class Heap {
    private Heap() {
    }

    public static void identify(String identity) {
    }

    public static void resetIdentity() {
    }

    public static void addUserProperties(Map<String, ?> properties) {
    }

    public static void track(String event) {
    }

    public static void track(String event, Map<String, ?> properties) {
    }
}
