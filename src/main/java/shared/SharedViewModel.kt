package shared

import androidx.lifecycle.ViewModel

/**
 * The view model that the checkout screens share with their activity. Checkout info only holds it:
 * nothing in the tree reads or writes it yet.
 */
class SharedViewModel : ViewModel()
