/*
 * Supplies RandomProvider values from the calling thread's own ThreadLocalRandom, so threads do
 * not share one generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import tl.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {

    /**
     * The lower bound is inclusive and the upper bound exclusive; from must be less than until, or
     * ThreadLocalRandom throws IllegalArgumentException.
     */
    override fun nextInt2(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun getRandom(): Random =
        ThreadLocalRandom.current()
}
