package app.di

import app.callback4.EventListener

/**
 * Implemented by the application: hands the user library's screens (app.base4) their injector,
 * an EventListener with one attach method per host type.
 */
interface UserLibAppProvider {
    fun userLibComponentFactoryProvider(): FactoryProvider

    interface FactoryProvider {
        fun userLibComponentFactory(): Factory
    }

    interface Factory {
        fun create(): EventListener
    }
}
