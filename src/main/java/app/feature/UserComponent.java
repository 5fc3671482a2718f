package app.feature;

import app.home.inject.HomeActivityInjector;

/**
 * The signed-in user's graph. The app holds one while a user is signed in.
 */
public interface UserComponent {
    HomeActivityInjector builder();

    interface UserComponentFactory {
        UserComponent create();
    }
}
