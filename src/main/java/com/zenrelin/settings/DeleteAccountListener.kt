package com.zenrelin.settings

import android.content.DialogInterface

/** The delete button of the delete-account question: deletes the account. */
class DeleteAccountListener(private val fragment: AccountSettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.deleteAccount()
    }
}
