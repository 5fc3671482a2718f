/*
 * Binds the UserRepository interface to UserRepositoryImpl, so whatever asks for the repository
 * receives the implementation.
 */
package talnero.libraries.user.data.di;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.data.repository.impl.UserRepositoryImpl;

public abstract class UserDataModule {
    public abstract UserRepository bindUserRepository(UserRepositoryImpl userRepositoryImpl);
}
