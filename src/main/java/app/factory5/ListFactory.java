/*
 * Builds a List from two Strings and a UserInteractor by forwarding them to
 * FreddyFactory.Companion.provideList. Each get() reads all three providers in declaration order
 * and checks the result for null.
 */
package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListFactory implements Factory {
   private final Provider firstValueProvider;

   private final Provider secondValueProvider;

   private final Provider userInteractorProvider;

   public ListFactory(Provider firstValueProvider, Provider secondValueProvider, Provider userInteractorProvider) {
      this.firstValueProvider = firstValueProvider;
      this.secondValueProvider = secondValueProvider;
      this.userInteractorProvider = userInteractorProvider;
   }

   public static ListFactory create(Provider firstValueProvider, Provider secondValueProvider, Provider userInteractorProvider) {
      return new ListFactory(firstValueProvider, secondValueProvider, userInteractorProvider);
   }

   /**
    * Both String parameters have the same type, so swapping them at a call site compiles but sends
    * each value into the other's slot.
    */
   public static List provideList(String firstValue, String secondValue, UserInteractor userInteractor) {
      return (List)Preconditions.checkNotNull(FreddyFactory.Companion.provideList(firstValue, secondValue, userInteractor));
   }

   @Override
   public List get() {
      // A provider bound to anything other than a String or a UserInteractor fails its cast here
      // with ClassCastException.
      return provideList((String)this.firstValueProvider.get(), (String)this.secondValueProvider.get(), (UserInteractor)this.userInteractorProvider.get());
   }
}
