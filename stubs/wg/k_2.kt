// Short (minified) name for io.reactivex.Scheduler, kept as the app's UI module names it.
package wg

typealias k_2 = io.reactivex.Scheduler
