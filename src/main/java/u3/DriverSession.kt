package u3

/** The transport's event store (store.DriverSession) under the name the instance provider uses. */
typealias DriverSession = store.DriverSession
