/*
 * Dagger factory without dependencies. getInstance returns one shared factory from the lazy
 * holder, and each get or createMapper call creates a new SolutionMapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SolutionMapperFactory implements Factory {

    private static final class SingletonHolder {
        private static final SolutionMapperFactory INSTANCE = new SolutionMapperFactory();

        static SolutionMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SolutionMapperFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static SolutionMapper createMapper() {
        return new SolutionMapper();
    }

    @Override
    public SolutionMapper get() {
        return createMapper();
    }
}
