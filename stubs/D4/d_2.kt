// Short (minified) name for Firebase Crashlytics, kept as BaseApplication names it: the component
// that the Firebase app hands out, which is the crash-reporting stand-in.
package D4

import com.google.firebase.crashlytics.FirebaseCrashlytics

class d_2 : FirebaseCrashlytics()
