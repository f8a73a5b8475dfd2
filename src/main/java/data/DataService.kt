package data

/**
 * Injected into MainActivity through Koin; offers nothing yet.
 */
class DataService
