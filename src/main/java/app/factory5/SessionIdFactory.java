/*
 * Produces a session id String by passing a UserInteractor and an FSUUIDGenerator to
 * FreddyFactory.Companion.provideSessionId. Each get() reads both providers again, the user
 * interactor first, and throws NullPointerException if the result is null.
 */
package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionIdFactory implements Factory {
   private final Provider userInteractorProvider;

   private final Provider generatorProvider;

   /**
    * The user interactor provider comes first and the generator second, the same order in which
    * get() casts them.
    */
   public SessionIdFactory(Provider userInteractorProvider, Provider generatorProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.generatorProvider = generatorProvider;
   }

   public static SessionIdFactory create(Provider userInteractorProvider, Provider generatorProvider) {
      return new SessionIdFactory(userInteractorProvider, generatorProvider);
   }

   public static String provideSessionId(UserInteractor userInteractor, FSUUIDGenerator generator) {
      return (String)Preconditions.checkNotNull(FreddyFactory.Companion.provideSessionId(userInteractor, generator));
   }

   @Override
   public String get() {
      return provideSessionId((UserInteractor)this.userInteractorProvider.get(), (FSUUIDGenerator)this.generatorProvider.get());
   }
}
