/*
 * Checks the checkout info form under Robolectric, with the UI, checkout info and validator
 * modules; openForm registers a user and adds CheckoutInfoFragment to a bare activity. One test
 * fills in the address fields and shows that a four-digit zip code is refused with the US zip
 * error. It then shows that a five-digit zip clears the error and confirms the address in the view
 * model. The other test types into the address field and checks the suggestion popup and the
 * effect of choosing a suggestion.
 */
package com.zenrelin.checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.checkout.info.CheckoutInfoFragment
import com.zenrelin.checkout.info.InfoViewModel
import com.zenrelin.checkout.info.checkoutInfoModule
import com.zenrelin.china.R
import com.zenrelin.common.validator.di.ValidatorModules
import com.zenrelin.data.shop.model.order.OrderRepoModel
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.ui.uiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import predictions.PredictionsAdapter

@RunWith(RobolectricTestRunner::class)
class CheckoutInfoFragmentTest {

    private val app = AppTestKoin(uiModule, checkoutInfoModule, ValidatorModules.validatorModule)

    @After
    fun stop() = app.stop()

    private fun openForm(): CheckoutInfoFragment {
        app.register("ann@example.com")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CheckoutInfoFragment()
        // commitNow creates the fragment's view at once, so the caller can use its view binding
        // straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theFormRefusesAnInvalidZipCodeAndAcceptsAValidAddress() {
        val fragment = openForm()
        // With the fragment as the owner, this returns the InfoViewModel stored for that fragment,
        // so confirmedAddress can be read from outside.
        val viewModel = ViewModelProvider(fragment).get(InfoViewModel::class.java)
        with(fragment.viewBinding) {
            etxtCheckoutInfoFirstName.setText("Ann")
            etxtCheckoutInfoLastName.setText("Lee")
            etxtCheckoutInfoPhone.setText("(415) 555-0123")
            etxtCheckoutInfoAddress.setText("100 Main Street")
            etxtCheckoutInfoCity.setText("Springfield")
            etxtCheckoutInfoState.setText("il")
            // Four digits, one short of a US zip code.
            etxtCheckoutInfoZip.setText("6270")
            btnCheckoutInfoConfirm.performClick()
            // The refusal shows on the zip field, brings up the address error label and leaves
            // confirmedAddress unset.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validator_us_zip_error), vlCheckoutInfoZip.error.toString())
            assertTrue(checkoutInfoAddressErrorLabelComponent.root.isVisible)
            assertNull(viewModel.confirmedAddress.value)

            // Changing the text clears the error and hides the label before any new click.
            etxtCheckoutInfoZip.setText("62701")
            assertTrue(vlCheckoutInfoZip.error.isNullOrEmpty())
            assertFalse(checkoutInfoAddressErrorLabelComponent.root.isVisible)
            btnCheckoutInfoConfirm.performClick()
            // The confirmed address joins first and last name into "Ann Lee", leaves the second
            // address line empty and holds the state upper-cased from "il" to "IL".
            assertEquals(OrderRepoModel.Address("Ann Lee", "100 Main Street", "", "Springfield", "IL", "62701"), viewModel.confirmedAddress.value)
        }
    }

    @Test
    fun typingPartOfAnAddressShowsTheMatchingSuggestions() {
        val address = openForm().viewBinding.etxtCheckoutInfoAddress
        // Lower-case, partial text matches both stub addresses on Main Street.
        address.setText("main st")
        // latestPopupWindow is the last popup the application showed, here the one holding the
        // suggestions.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val suggestions = popup.contentView.findViewById<RecyclerView>(R.id.rvAutocompletePredictions)!!.adapter as PredictionsAdapter
        assertEquals(listOf("100 Main Street, Springfield, IL", "221 Main Street, Boston, MA"), suggestions.predictions)

        // Calling the adapter's click callback directly stands for tapping a row: the field takes
        // the full text and the popup closes.
        suggestions.onPredictionClick!!("221 Main Street, Boston, MA")
        assertEquals("221 Main Street, Boston, MA", address.text.toString())
        assertFalse(popup.isShowing)
    }
}
