/*
 * Checks the saved card list under Robolectric, with the shared test Koin setup plus the card list
 * module. Each test registers a user, adds CardListFragment to a bare activity and waits until the
 * list has exactly one row, then reads that row. Cards added to SavedCards before showList runs
 * appear in the list, so the tests can cover the empty state and a single listed card.
 */
package com.zenrelin.cardlist

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.data.stripe.SavedCards
import com.zenrelin.data.stripe.net.model.response.CardNetModel
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.ui.view.PlaceholderView
import com.zenrelin.ui.view.cb.CheckableFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardListFragmentTest {

    private val app = AppTestKoin(cardListModule)

    @After
    fun stop() {
        // SavedCards is not tied to the test instance, so it is cleared here, or the next test
        // would list this test's cards.
        SavedCards.clear()
        app.stop()
    }

    private fun showList(): RecyclerView {
        app.register("ann@example.com")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CardListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.rvCardList)
        // Waits on the main thread until exactly one row exists: the placeholder when there are no
        // cards, or the one card.
        app.awaitMain { list.childCount == 1 }
        return list
    }

    @Test
    fun withNoSavedCardsTheListShowsItsEmptyState() {
        assertEquals("You have no saved cards", (showList().getChildAt(0) as PlaceholderView).titleText.toString())
    }

    @Test
    fun aSavedCardIsListedAndTheDefaultOneChecked() {
        // Expiry month 4 and year 2028 show as 04/28, and isDefault = true makes the row's check
        // box checked.
        SavedCards.add(CardNetModel(id = "c1", brand = "Visa", fingerprint = "f", last4 = "4242", name = "Ann Lee", expiryMonth = 4, expiryYear = 2028, isDefault = true))
        val item = showList().getChildAt(0)
        assertEquals("Visa •••• 4242", item.requireViewById<TextView>(R.id.txtItemCardTitle).text.toString())
        assertEquals("Expires 04/28", item.requireViewById<TextView>(R.id.txtItemCardExpiryDate).text.toString())
        assertTrue(item.requireViewById<CheckableFrameLayout>(R.id.cbItemCardCurrent).isChecked)
    }
}
