/*
 * A screen gets its injector in steps: it asks the application for the ComponentFactoryProvider,
 * takes its screen's factory, creates a component (with args where the factory takes them) and
 * calls inject.
 */
package talnero.features.oncall.di

import talnero.features.oncall.ui.evlerio.view.activity.EvleRioActivity
import talnero.features.oncall.ui.lorvelor.view.activity.LorveLorActivity
import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity
import talnero.features.oncall.ui.shiftdetails.view.activity.ShiftDetailActivity
import shiftdetails.ShiftDetailsArgs
import shift.delegate.EvleRioArgs

/**
 * Implemented by the application: hands the on-call feature's screens (shift calendar, who's on call, shift detail) their injectors.
 */
interface OnCallFeatureComponentFactoryProviderProvider {
    fun provideOnCallFeatureComponentFactoryProvider(): ComponentFactoryProvider
    /**
     * Default that returns what provideOnCallFeatureComponentFactoryProvider returns, so
     * implementers only write that one.
     */
    fun onCallFeatureComponentFactoryProvider(): ComponentFactoryProvider = provideOnCallFeatureComponentFactoryProvider()

    interface ComponentFactoryProvider {
        fun provideRalmeFenComponentFactory(): RalmeFenComponent.Factory
        fun provideLorveLorComponentFactory(): LorveLorComponent.Factory
        fun shiftDetailComponentFactory(): ShiftDetailComponent.Factory
        fun evleRioComponentFactory(): EvleRioComponent.Factory
    }

    interface EvleRioComponent {
        fun inject(activity: EvleRioActivity)

        interface Factory {
            // The args are given once at creation, so each component is built for one launch's
            // args.
            fun create(args: EvleRioArgs): EvleRioComponent
        }
    }

    interface LorveLorComponent {
        fun inject(activity: LorveLorActivity)

        interface Factory {
            // No args: this component is built the same way for every launch.
            fun create(): LorveLorComponent
        }
    }

    interface ShiftDetailComponent {
        fun inject(activity: ShiftDetailActivity)

        interface Factory {
            fun create(args: ShiftDetailsArgs): ShiftDetailComponent
        }
    }

    interface RalmeFenComponent {
        fun inject(activity: RalmeFenActivity)

        interface Factory {
            // As with LorveLor, the factory takes no args.
            fun create(): RalmeFenComponent
        }
    }
}
