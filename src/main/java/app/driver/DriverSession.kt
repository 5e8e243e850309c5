package app.driver

/** The transport's event store (store.DriverSession) under the name the session manager uses. */
typealias DriverSession = store.DriverSession
