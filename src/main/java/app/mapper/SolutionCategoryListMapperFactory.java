/*
 * Dagger factory with no dependencies that hands out new TicketSolutionMapper objects. getInstance
 * returns one shared factory, which the nested holder class creates on first use. Each get or
 * createMapper call constructs a fresh mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SolutionCategoryListMapperFactory implements Factory {

    private static final class SingletonHolder {
        private static final SolutionCategoryListMapperFactory INSTANCE = new SolutionCategoryListMapperFactory();

        static SolutionCategoryListMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SolutionCategoryListMapperFactory getInstance() {
        return SolutionCategoryListMapperFactory.SingletonHolder.getInstance();
    }

    public static TicketSolutionMapper createMapper() {
        return new TicketSolutionMapper();
    }

    @Override
    public TicketSolutionMapper get() {
        return createMapper();
    }
}
