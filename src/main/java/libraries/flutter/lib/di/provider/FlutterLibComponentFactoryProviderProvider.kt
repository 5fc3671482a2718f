package libraries.flutter.lib.di.provider

import app.flutter.BaseFlutterFragment

/**
 * Implemented by the application: hands the Flutter screens (BaseFlutterFragment) their
 * injector.
 */
interface FlutterLibComponentFactoryProviderProvider {
    val provider: Provider

    interface Provider {
        fun componentFactory(): Factory
    }

    interface Factory {
        fun create(): Component
    }

    interface Component {
        fun inject(fragment: BaseFlutterFragment)
    }
}
