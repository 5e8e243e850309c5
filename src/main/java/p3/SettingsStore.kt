package p3

/** The transport's backend registry; only named as a provider's value type. */
typealias SettingsStore = Any
