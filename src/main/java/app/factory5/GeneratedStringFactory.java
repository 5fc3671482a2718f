/*
 * Produces a String by passing the FSUUIDGenerator from its provider to
 * FreddyFactory.Companion.provideGeneratedString. A new call is made on each get(), so whether
 * repeated calls return equal strings depends on that source, not on this factory.
 */
package app.factory5;

import javax.inject.Provider;
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneratedStringFactory implements Factory {
   private final Provider generatorProvider;

   public GeneratedStringFactory(Provider generatorProvider) {
      this.generatorProvider = generatorProvider;
   }

   public static GeneratedStringFactory create(Provider generatorProvider) {
      return new GeneratedStringFactory(generatorProvider);
   }

   public static String provideGeneratedString(FSUUIDGenerator generator) {
      return (String)Preconditions.checkNotNull(FreddyFactory.Companion.provideGeneratedString(generator));
   }

   @Override
   public String get() {
      return provideGeneratedString((FSUUIDGenerator)this.generatorProvider.get());
   }
}
