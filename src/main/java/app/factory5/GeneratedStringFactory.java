package app.factory5;

import providers.DependencyProvider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Builds a String from the generator alone. SessionIdFactory and RequestIdFactory also take the
 * user interactor.
 */
public final class GeneratedStringFactory implements Factory {
   private final DependencyProvider generatorProvider;

   public GeneratedStringFactory(DependencyProvider generatorProvider) {
      this.generatorProvider = generatorProvider;
   }

   public static GeneratedStringFactory create(DependencyProvider generatorProvider) {
      return new GeneratedStringFactory(generatorProvider);
   }

   public static String provideGeneratedString(FSUUIDGenerator generator) {
      return (String)NullChecks.checkNotNull(FreddyFactory.Companion.provideGeneratedString(generator));
   }

   @Override
   public String get() {
      // The generator is read from its provider on every call.
      return provideGeneratedString((FSUUIDGenerator)this.generatorProvider.get());
   }
}
