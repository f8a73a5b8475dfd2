package z1

/**
 * App info given through Koin: the distribution channel, a setting.
 */
class d(val channel: String)
