/*
 * Dagger Factory for SearchModuleConverter, which needs no dependencies. Each get or create call
 * builds a new converter, while the factory itself is one shared instance held in a nested class,
 * which the JVM initializes on the first getInstance call.
 */
package search;

import dagger.internal.Factory;

public final class SearchModuleConverterFactory implements Factory<SearchModuleConverter> {

    public static SearchModuleConverterFactory getInstance(){
        return InstanceHolder.getInstance();
    }

    public static SearchModuleConverter create() {
        return new SearchModuleConverter();
    }

    @Override
    public SearchModuleConverter get() {
        return create();
    }

    private static abstract class InstanceHolder{
        private static final SearchModuleConverterFactory INSTANCE  = new SearchModuleConverterFactory();
        static SearchModuleConverterFactory getInstance(){
            return INSTANCE;
        }
    }
}
