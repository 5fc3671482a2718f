package app.http.call

import kotlin.coroutines.CoroutineContext
import lk.M_2
import lk.l_2
import lk.u_2

/**
 * Forwards every member to origin except q0, which reports the wrapping call.
 */
internal class DelegatingRequest(private val call: Yj.a_2, private val origin: gk.c_2) : gk.c_2 {
	override fun a(): l_2 = origin.a()

	override fun getCoroutineContext(): CoroutineContext = origin.getCoroutineContext()

	override fun j0(): u_2 = origin.j0()

	override fun n0(): qk.b_2 = origin.n0()

	override fun o0(): mk.c_2 = origin.o0()

	override fun q0(): Yj.a_2 = call

	override fun u(): M_2 = origin.u()
}
