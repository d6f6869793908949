package results

/**
 * A request that failed, with its error.
 */
class Failure(val e: Throwable)
