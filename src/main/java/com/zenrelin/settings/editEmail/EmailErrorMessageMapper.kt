/*
 * Ignores its input text and returns the view model's email error, or null when there is none or
 * the save button is enabled.
 */
package com.zenrelin.settings.editEmail

internal class EmailErrorMessageMapper(
    private val viewModel: NewEmailViewModel,
) : Function1<CharSequence?, CharSequence?> {
    override fun invoke(text: CharSequence?): CharSequence? {
        val errorMessage = viewModel.emailErrorTextLiveData.value ?: return null
        return if (viewModel.buttonEnabledLiveData.value == true) null else errorMessage
    }
}
