/*
 * Dagger factory without dependencies. getInstance always returns the holder's single lazily
 * created factory, and get or createMapper returns a new SolutionCategoryMapper each call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SolutionCategoryMapperFactory implements Factory {

    private static final class SingletonHolder {
        private static final SolutionCategoryMapperFactory INSTANCE = new SolutionCategoryMapperFactory();

        static SolutionCategoryMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SolutionCategoryMapperFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static SolutionCategoryMapper createMapper() {
        return new SolutionCategoryMapper();
    }

    @Override
    public SolutionCategoryMapper get() {
        return createMapper();
    }
}
