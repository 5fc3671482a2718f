package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Produces the String that FreddyFactory.Companion.provideSessionId builds from the user
 * interactor and the UUID generator.
 */
public final class SessionIdFactory implements Factory {
   private final DependencyProvider userInteractorProvider;

   private final DependencyProvider generatorProvider;

   public SessionIdFactory(DependencyProvider userInteractorProvider, DependencyProvider generatorProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.generatorProvider = generatorProvider;
   }

   public static SessionIdFactory create(DependencyProvider userInteractorProvider, DependencyProvider generatorProvider) {
      return new SessionIdFactory(userInteractorProvider, generatorProvider);
   }

   public static String provideSessionId(UserInteractor userInteractor, FSUUIDGenerator generator) {
      return (String)NullChecks.checkNotNull(FreddyFactory.Companion.provideSessionId(userInteractor, generator));
   }

   @Override
   public String get() {
      // Nothing is cached here. Each get() calls provideSessionId again with freshly read
      // providers.
      return provideSessionId((UserInteractor)this.userInteractorProvider.get(), (FSUUIDGenerator)this.generatorProvider.get());
   }
}
