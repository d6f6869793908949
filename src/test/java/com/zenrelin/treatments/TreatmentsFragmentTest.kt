/*
 * Drives TreatmentsFragment inside a Robolectric activity, backed by a test Koin app that holds
 * the UI and treatments modules, and reads back what its RecyclerView shows. A registered user
 * with the walk-through flag set is put in place before the fragment is added. The test then waits
 * on the main thread for rows, clicks filter chips by their visible text, and checks that the list
 * narrows, empties, and is reset by "See all".
 */
package com.zenrelin.treatments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.treatments.adapters.TreatmentsAdapter
import com.zenrelin.ui.uiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class TreatmentsFragmentTest {

    /**
     * Each test instance gets its own app, and stop() shuts it down after every test.
     */
    private val app = AppTestKoin(uiModule, TreatmentsModules.treatmentsModule)

    @After
    fun stop() = app.stop()

    /**
     * Collects texts depth-first, in child order; views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.click(text: String) {
        // Returns the first TextView, depth-first, whose text equals the argument exactly, or null
        // when there is none.
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! makes a missing label fail the test at once instead of skipping the click.
        find(this)!!.performClick()
    }

    @Test
    fun showsTheFeaturedTreatmentsAndTheListAndFiltersNarrowIt() {
        app.register("ann@example.com")
        val preferences = (app.koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        // commit() writes the flag synchronously, so it is already stored when the fragment is
        // added below.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TreatmentsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.rvTreatments)
        // The adapter is read again on each call, and the safe cast gives an empty list until a
        // TreatmentsAdapter is attached.
        val rows = { (list.adapter as? TreatmentsAdapter)?.listItems.orEmpty() }
        val names = { rows().filterIsInstance<TreatmentItem>().map { it.treatment.name } }
        app.awaitMain { names().isNotEmpty() }

        assertEquals(listOf("Deep Focus", "Morning Calm"), names())
        assertEquals(listOf("New", "Popular"), (list.adapter as TreatmentsAdapter).featuredItems.map { it.label })
        app.awaitMain { list.texts().containsAll(listOf("Night Reset", "Relax", "Focus", "Sleep")) }

        list.click("Focus")
        app.awaitMain { names() == listOf("Deep Focus") }
        // Index 1 is the header that follows the featured row, and it now offers "See all".
        assertEquals(HeaderItem(showSeeAll = true), rows()[1])

        // Focus is clicked again and then Sleep, and the test expects neither treatment to match,
        // so only NoResultsItem remains.
        list.click("Focus")
        list.click("Sleep")
        app.awaitMain { NoResultsItem in rows() }
        assertEquals(emptyList<String>(), names())

        list.click("See all")
        app.awaitMain { names() == listOf("Deep Focus", "Morning Calm") }
    }
}
