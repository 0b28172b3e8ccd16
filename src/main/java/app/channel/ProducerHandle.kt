package app.channel

/** The scope a callback-flow block sends from. */
interface ProducerHandle
