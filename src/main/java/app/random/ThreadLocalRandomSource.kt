/*
 * Random source that holds no state and forwards every call to ThreadLocalRandom.current(), so
 * each calling thread draws from its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : kotlin.random.a_2() {
    /**
     * Fetched anew on every read; keeping one instance would share it across threads.
     */
    public override val impl: Random get() = ThreadLocalRandom.current()

    public override fun nextDouble(until: kotlin.Double): kotlin.Double = ThreadLocalRandom.current().nextDouble(until)

    public override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    public override fun nextLong(until: kotlin.Long): kotlin.Long = ThreadLocalRandom.current().nextLong(until)

    public override fun nextLong(from: kotlin.Long, until: kotlin.Long): kotlin.Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
