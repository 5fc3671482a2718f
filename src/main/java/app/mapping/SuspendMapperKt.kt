package app.mapping

import Dk.w_2
import Gl.c
import talnero.libraries.core.ui.mapper.DispatchedMapper

// Runs the suspending mapper in a coroutine and emits its result through the returned w_2.
fun <DomainEntity, ViewEntity> DispatchedMapper<DomainEntity, ViewEntity>.mapBlocking(entity: DomainEntity): w_2<ViewEntity> {
  // entity is captured by the block passed to c.
  return c { invoke(entity) }
}
