package app.listeners

/** A callback that takes one value, as LiveDataObserverAdapter in mode 0 hands it on. */
typealias HistoryCallback = (Any?) -> Unit
