/*
 * Produces a request id String by passing a UserInteractor and an FSUUIDGenerator to
 * FreddyFactory.Companion.provideRequestId. Both providers are read on each get(), the user
 * interactor first, and a null result throws NullPointerException.
 */
package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestIdFactory implements Factory {
   private final Provider userInteractorProvider;

   private final Provider generatorProvider;

   /**
    * The argument order must match provideRequestId: user interactor, then generator. The casts in
    * get() depend on this binding.
    */
   public RequestIdFactory(Provider userInteractorProvider, Provider generatorProvider) {
      this.userInteractorProvider = userInteractorProvider;
      this.generatorProvider = generatorProvider;
   }

   public static RequestIdFactory create(Provider userInteractorProvider, Provider generatorProvider) {
      return new RequestIdFactory(userInteractorProvider, generatorProvider);
   }

   public static String provideRequestId(UserInteractor userInteractor, FSUUIDGenerator generator) {
      return (String)Preconditions.checkNotNull(FreddyFactory.Companion.provideRequestId(userInteractor, generator));
   }

   @Override
   public String get() {
      return provideRequestId((UserInteractor)this.userInteractorProvider.get(), (FSUUIDGenerator)this.generatorProvider.get());
   }
}
