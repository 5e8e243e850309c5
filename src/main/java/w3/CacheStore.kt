package w3

/** A clock (time.Clock) under the name the instance provider uses. */
typealias CacheStore = time.Clock
