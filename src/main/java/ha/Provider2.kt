package ha

/** app.inject.Provider2 under the name the instance provider uses; T only names the value's type. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Provider2<T> = app.inject.Provider2
