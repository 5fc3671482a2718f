@file:JvmName("SuspendMapperKt")

package app.mapping

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import talnero.libraries.core.ui.mapper.DispatchedMapper

// Runs the suspending mapper in a coroutine and emits its result through the returned Single.
fun <DomainEntity, ViewEntity : Any> DispatchedMapper<DomainEntity, ViewEntity>.mapBlocking(entity: DomainEntity): Single<ViewEntity> {
  // entity is captured by the block passed to rxSingle.
  return rxSingle { invoke(entity) }
}
