/*
 * Turns delete-account results into screen updates: Loading and Failure publish the same events as
 * save, with the error message sent before Error. Success starts a logout on the view model's
 * scheduler through launch and ignores that job's results.
 */
package com.zenrelin.settings

import com.zenrelin.ui.viewModels.ViewModelUtils
import mg.ErrorEvent
import qg.ViewEvent
import result.AccountResult

internal class DeleteAccountResultHandler internal constructor(	private val viewModel: AccountSettingsViewModel
) : (AccountResult<*>) -> Unit {
	override fun invoke(result: AccountResult<*>) {
		if (result is AccountResult.Loading) {
			ViewModelUtils.update(viewModel.viewEvents, ViewEvent.Loading)
		} else if (result is AccountResult.Failure) {
			ViewModelUtils.update(viewModel.errors, ErrorEvent(ViewModelUtils.toErrorMessage(result.error)))
			ViewModelUtils.update(viewModel.viewEvents, ViewEvent.Error)
		} else if (result is AccountResult.Success) {
			val logout = viewModel.logOutHelper.logOut().subscribeOn(
				viewModel.scheduler,
			)
			viewModel.launch(logout, "logout", NoOpResultHandler)
		}
	}
}
