package common.ui.di

import coil.intercept.Interceptor

/**
 * Implemented by the application: gives the image interceptor that signs avatar requests for the
 * given domain (null: the current user's domain).
 */
interface CustomCoilAvatarInterceptorProvider {
    fun provideAvatarInterceptor(authToken: String?): Interceptor
}
