/*
 * A screen gets its injector in steps: the application's provider returns a
 * ComponentFactoryProvider, whose factory takes the screen's args and builds a component that
 * injects the screen.
 */
package talnero.features.customer.di

import app.viewmodel2.CustomerListFragment
import customer.list.CustomerListArgs

/**
 * Implemented by the application: hands the customer feature's screens (customer list) their
 * injectors.
 */
interface CustomerFeatureComponentFactoryProviderProvider {
    fun getCustomerFeatureComponentProvider(): ComponentFactoryProvider

    interface ComponentFactoryProvider {
        fun customerListComponentFactory(): CustomerListComponent.Factory

        /**
         * Also supplies the customer detail factory.
         */
        fun getCustomer2DetailComponentFactory(): Customer2DetailComponent.Factory
    }

    interface CustomerListComponent {
        fun inject(fragment: CustomerListFragment)

        interface Factory {
            fun create(args: CustomerListArgs): CustomerListComponent
        }
    }
}
