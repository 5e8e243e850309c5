package u3

/** The event store as metrics store (store.MetricsStore) under the name the instance provider uses. */
typealias PolicyHolder = store.MetricsStore
