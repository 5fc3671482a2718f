/*
 * Exposes the factories for the launch, login, customer, search and user components, so a holder
 * of this interface can build each feature's component when it is needed.
 */
package app.di3;

import app.feature.CustomerComponent;
import app.feature.LaunchComponent;
import app.feature.LoginComponent;
import app.feature.SearchComponent;
import app.feature.UserComponent;

public interface FeatureComponent {
    LaunchComponent.LaunchComponentFactory getLaunchFactory();

    LoginComponent.LoginComponentFactory getLoginFactory();

    CustomerComponent.CustomerComponentFactory getCustomerFactory();

    SearchComponent.SearchComponentFactory getSearchFactory();

    UserComponent.UserComponentFactory getUserFactory();
}
