package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/**
 * [Resolver] that creates object of the type [KSerializer] based on [compute] functional type and caches the result.
 *
 * Results, failures included, are cached per class and per list of type arguments.
 */
internal class ComputingCache(private val compute: Compute) : Resolver {
  private val cache = ConcurrentHashMap<Class<*>, ConcurrentMapHolder>()

  override fun resolve(kClass: KClass<*>, types: List<KType>): Result<Any?> {
    // One holder per class, keyed further by the type argument list below.
    val valueHolder = cache.getOrPut(kClass.java) { ConcurrentMapHolder() }
    val invocationKey = types.map(::TypeKey)
    val cached = valueHolder.map[invocationKey]
    // Two threads can both miss and both compute; putIfAbsent keeps whichever result landed first,
    // so every caller then sees that one, failure or not.
    val result = cached ?: runCatching { compute(kClass, types) }.let { new ->
      valueHolder.map.putIfAbsent(invocationKey, new) ?: new
    }
    return result
  }
}
