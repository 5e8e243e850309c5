package v3

/** The event store, which also guards the transport's critical sections. */
typealias WorkerHolder = store.EventStore
