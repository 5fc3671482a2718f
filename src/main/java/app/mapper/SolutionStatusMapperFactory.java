/*
 * Dagger factory with no inputs. getInstance returns the single factory the holder creates on
 * first access, and get or createMapper returns a new SolutionFolderMapper every call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SolutionStatusMapperFactory implements Factory {

    private static final class SingletonHolder {
        private static final SolutionStatusMapperFactory INSTANCE = new SolutionStatusMapperFactory();

        static SolutionStatusMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SolutionStatusMapperFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static SolutionFolderMapper createMapper() {
        return new SolutionFolderMapper();
    }

    @Override
    public SolutionFolderMapper get() {
        return createMapper();
    }
}
