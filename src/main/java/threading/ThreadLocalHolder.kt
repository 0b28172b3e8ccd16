package threading

import java.util.Random

/** One java.util.Random per thread. */
class ThreadLocalHolder(val mode: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
