package app.http.call

import kotlin.coroutines.CoroutineContext
import io.ktor.utils.io.ByteReadChannel
import lk.l_2
import lk.v_2
import lk.w_2

internal class ReplacedContentResponse(private val call: Yj.a_2, private val content: ByteReadChannel, private val origin: ik.c_2) :
	ik.c_2() {
	/**
	 * Read once at construction; later calls return this captured value, not origin's.
	 */
	private val context: CoroutineContext = origin.getCoroutineContext()

	override fun a(): l_2 = origin.a()

	/**
	 * Only b and q0 differ from origin; b returns the substituted channel.
	 */
	override fun b(): ByteReadChannel = content

	override fun c(): sk.b_2 = origin.c()

	override fun d(): sk.b_2 = origin.d()

	override fun e(): w_2 = origin.e()

	override fun CoroutineContext(): v_2 = origin.g()

	override fun getCoroutineContext(): CoroutineContext = context

	override fun q0(): Yj.a_2 = call
}
