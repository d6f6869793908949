package debugoptions

/** The debug options that the debug options module shares. */
class DebugOptions
