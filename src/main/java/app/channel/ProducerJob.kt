package app.channel

/** A producer with its channel; the block must close the channel before it returns. */
class ProducerJob : ProducerHandle {
    val channel = Channel()

    class Channel {
        @Volatile
        private var closed = false

        fun close() {
            closed = true
        }

        fun isSendClosed(): Boolean = closed
    }
}
