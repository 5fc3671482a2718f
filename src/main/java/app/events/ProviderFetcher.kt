package app.events

import app.sources.StateStoreService

/**
 * Builds the state store service on demand.
 */
internal class ProviderFetcher(
  private val builder: StateStoreService.CabSelectionComponentBuilder
) : () -> StateStoreService {

  /**
   * Nothing is cached here; every call goes to the builder.
   */
  override fun invoke(): StateStoreService {
    return builder.build()
  }
}
