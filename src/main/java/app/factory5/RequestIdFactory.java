package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import providers.DependencyProvider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Produces the String that FreddyFactory.Companion.provideRequestId builds from the user
 * interactor and the UUID generator.
 */
public final class RequestIdFactory implements Factory {
   private final DependencyProvider userInteractorProvider;

   private final DependencyProvider generatorProvider;

   public RequestIdFactory(DependencyProvider userInteractorProvider, DependencyProvider generatorProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.generatorProvider = generatorProvider;
   }

   public static RequestIdFactory create(DependencyProvider userInteractorProvider, DependencyProvider generatorProvider) {
      return new RequestIdFactory(userInteractorProvider, generatorProvider);
   }

   public static String provideRequestId(UserInteractor userInteractor, FSUUIDGenerator generator) {
      return (String)NullChecks.checkNotNull(FreddyFactory.Companion.provideRequestId(userInteractor, generator));
   }

   @Override
   public String get() {
      // Nothing is cached here. Each get() calls provideRequestId again with freshly read
      // providers.
      return provideRequestId((UserInteractor)this.userInteractorProvider.get(), (FSUUIDGenerator)this.generatorProvider.get());
   }
}
