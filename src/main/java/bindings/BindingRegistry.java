/*
 * Builds a lookup from a class to a provider of type Yb.b_2 out of a set of Binding pairs, each of
 * which holds a class key and the provider bound to it.
 */
package bindings;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BindingRegistry {

    private final Map<Class<?>, Yb.b_2> bindings = new HashMap<>();


    public BindingRegistry(Set<Binding> bindings) {
        // Index each provider by the class it is bound to
        for (Binding binding : bindings) {
            // If two bindings share a key, HashMap.put keeps whichever is iterated last, so the
            // set's iteration order decides which provider wins.
            this.bindings.put(binding.getKey(), binding.getProvider());
        }
    }

    public static class Binding {

        private final Class<?> key;
        private final Yb.b_2 provider;

        public Binding(Class<?> key, Yb.b_2 provider) {
            this.key = key;
            this.provider = provider;
        }

        final Class<?> getKey() {
            return key;
        }

        final Yb.b_2 getProvider() {
            return provider;
        }
    }
}
