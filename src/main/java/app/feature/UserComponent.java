package app.feature;

import app.home.inject.HomeActivityInjector;
import app.home.inject.NavigationDrawerInjector;

/**
 * The signed-in user's graph. The app holds one while a user is signed in.
 */
public interface UserComponent {
    HomeActivityInjector builder();

    NavigationDrawerInjector.Factory navigationDrawerComponent();

    PushComponent.Factory push();

    interface UserComponentFactory {
        UserComponent create();
    }
}
