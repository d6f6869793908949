// Stand-in for the places service that suggests addresses (not served here): it suggests from a
// small list of addresses it holds, those that contain what is typed.
package places

class PlacesClient {
    private val addresses = listOf(
        "1 Infinite Loop, Cupertino, CA",
        "100 Main Street, Springfield, IL",
        "221 Main Street, Boston, MA",
        "350 Fifth Avenue, New York, NY",
        "1600 Pennsylvania Avenue, Washington, DC",
    )

    /** The held addresses containing [query], ignoring case; none for a blank query. */
    fun findAutocompletePredictions(query: String): List<String> =
        if (query.isBlank()) emptyList() else addresses.filter { it.contains(query.trim(), ignoreCase = true) }
}
