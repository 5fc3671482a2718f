package app.coroutine.bridge

/**
 * The common type of the repositories and interactors that reach their data through a Flutter
 * channel; the Rx wrappers in FlutterInteractorExtension (invokeRxInMain,
 * invokeRxCompletableInMain) apply to it.
 */
interface BaseRepository
