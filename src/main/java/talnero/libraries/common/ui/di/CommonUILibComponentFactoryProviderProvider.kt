/*
 * A screen gets its injector in steps: componentFactory returns the factory set, and each factory
 * builds one screen's component, with launch args where it takes them.
 */
package talnero.libraries.common.ui.di

import app.flutter4.FlutterBaseArgs
import app.norvelio.NorveLioFragment
import app.session.UserSessionController
import contracts.UserSwitchContract
import lantarix.LantaRixArgs
import talnero.libraries.common.ui.view.lantarix.view.activity.LantaRixActivity

/**
 * Implemented by the application: hands the common UI library's screens (Flutter host, user
 * switch, workspace move) their injectors.
 */
interface CommonUILibComponentFactoryProviderProvider {
    fun componentFactory(): ComponentFactory

    interface ComponentFactory {
        fun userSwitchFactory(): UserSwitchComponent.Factory

        fun lantaRixFactory(): LantaRixComponent.Factory

        fun norveLioComponentFactory(): NorveLioComponent.Factory
    }

    interface UserSwitchComponent {
        /**
         * This component has no inject method; callers read the presenter and the session
         * controller from it directly.
         */
        val presenter: UserSwitchContract
        val userSessionController: UserSessionController

        interface Factory {
            fun create(args: FlutterBaseArgs): UserSwitchComponent
        }
    }

    interface LantaRixComponent {
        fun inject(activity: LantaRixActivity)

        interface Factory {
            fun create(args: LantaRixArgs): LantaRixComponent
        }
    }

    /**
     * Built with no args, so the fragment's component is the same for every use.
     */
    interface NorveLioComponent {
        fun inject(fragment: NorveLioFragment)

        interface Factory {
            fun create(): NorveLioComponent
        }
    }
}
