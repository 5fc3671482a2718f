package app.factory5;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import providers.DependencyProvider;
import java.util.List;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Supplies the List that FreddyFactory.Companion.provideList builds from two strings and the user
 * interactor.
 */
public final class ListFactory implements Factory {
   private final DependencyProvider firstValueProvider;

   private final DependencyProvider secondValueProvider;

   private final DependencyProvider userInteractorProvider;

   /**
    * Both string providers have the same type, so swapping them compiles. The first is always
    * passed as firstValue and the second as secondValue.
    */
   public ListFactory(DependencyProvider firstValueProvider, DependencyProvider secondValueProvider, DependencyProvider userInteractorProvider) {
      this.firstValueProvider = firstValueProvider;
      this.secondValueProvider = secondValueProvider;
      this.userInteractorProvider = userInteractorProvider;
   }

   public static ListFactory create(DependencyProvider firstValueProvider, DependencyProvider secondValueProvider, DependencyProvider userInteractorProvider) {
      return new ListFactory(firstValueProvider, secondValueProvider, userInteractorProvider);
   }

   public static List provideList(String firstValue, String secondValue, UserInteractor userInteractor) {
      return (List)NullChecks.checkNotNull(FreddyFactory.Companion.provideList(firstValue, secondValue, userInteractor));
   }

   @Override
   public List get() {
      // The List is raw, so its element type is never checked here.
      return provideList((String)this.firstValueProvider.get(), (String)this.secondValueProvider.get(), (UserInteractor)this.userInteractorProvider.get());
   }
}
