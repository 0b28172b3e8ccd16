package app.ads

/** Receives the values a flow collects. */
interface FlowSink
