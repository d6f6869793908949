// Short (minified) name for io.reactivex.Scheduler, kept as the app's code names it.
package W7

typealias n_2 = io.reactivex.Scheduler
