package logging

/** The logging service that the application resolves from Koin. */
interface LogService
