// Made-up name, kept as the settings screen names it, for the provider of the name of the root
// back-stack entry (the app's host activity supplies it in the version that has the shop rows).
package backstack

interface BackStackNameProvider {
    fun getRootEntryName(): String
}
