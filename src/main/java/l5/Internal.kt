package l5

/** app.support.Internal (the uptime clock's provider) under the name the instance provider uses. */
typealias Internal = app.support.Internal
