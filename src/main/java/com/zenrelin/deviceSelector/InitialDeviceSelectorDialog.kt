/*
 * Shows a first-run dialog where the user picks a device from a spinner backed by
 * DeviceSpinnerAdapter. On creation the stored device is pushed into the adapter and the matching
 * spinner position is selected. Each later selection rewrites the adapter's selectedDevice, which
 * acts as the shared state. Confirming saves that device, sets a preference flag marking the
 * initial choice as made, reports the choice and dismisses the dialog.
 */
package com.zenrelin.deviceSelector

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.deviceSelector.databinding.FragmentInitialDeviceSelectorBinding
import com.zenrelin.ui.ext.ContainerHolder
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.analytics.Analytics
import user.UserRepository
import kotlin.reflect.full.functions
import org.koin.android.ext.android.inject

class InitialDeviceSelectorDialog : DialogFragment(),
    ContainerHolder,
    View.OnClickListener, AdapterView.OnItemSelectedListener {

    private var container: ViewGroup? = null

    override fun getContainer(): ViewGroup? = container

    override fun setContainer(viewGroup: ViewGroup?) {
        container = viewGroup
    }

    // Inflates the binding through its generated static inflate(LayoutInflater, ViewGroup?, Boolean)
    private val viewBinding: FragmentInitialDeviceSelectorBinding by ViewBindingDelegate(
        this,
        FragmentInitialDeviceSelectorBinding::class
    ) { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        FragmentInitialDeviceSelectorBinding::class.functions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, parent, attachToParent) as FragmentInitialDeviceSelectorBinding
    }
    private val userRepository: UserRepository by inject()
    private val analyticsTracker: Analytics by inject()

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnConfirmDevice -> {
                // Choosing the no-device row leaves selectedDevice null, so HALO is what gets
                // saved.
                val deviceSelected = (viewBinding.spinnerDeviceSelector.adapter as? DeviceSpinnerAdapter)?.selectedDevice ?: ZiipDevice.HALO
                userRepository.saveDevice(deviceSelected)
                // Remember that the initial device choice has been made
                val localSource = (userRepository as UserRepositoryImpl).localSource
                // Reaching the preferences relies on the injected repository being a
                // UserRepositoryImpl, since the cast on the previous line throws
                // ClassCastException otherwise.
                val editor: SharedPreferences.Editor = localSource.preferences.sharedPreferences.edit()
                editor.putBoolean(localSource.preferences.initialDeviceSelectedKey, true)
                // commit() writes synchronously, so the flag is on disk before the dialog is dismissed; its
                // Boolean result is ignored.
                editor.commit()
                // Unlike the saved value, a null selection is reported as "none", so the no-device
                // row saves HALO but tracks none.
                analyticsTracker.trackDeviceSelected((viewBinding.spinnerDeviceSelector.adapter as? DeviceSpinnerAdapter)?.selectedDevice?.name ?: "none")
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.container = container
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs only while the fragment is attached to an activity, which the adapter
        // needs as its FragmentActivity.
        activity?.apply {
            setClickListenersCompat(this@InitialDeviceSelectorDialog, viewBinding.btnConfirmDevice)
            viewBinding.spinnerDeviceSelector.adapter = DeviceSpinnerAdapter(this)
            viewBinding.spinnerDeviceSelector.onItemSelectedListener = this@InitialDeviceSelectorDialog
            // The stored value seeds both the adapter's selectedDevice and the spinner position,
            // so the radio mark and the shown row agree.
            val savedDevice = userRepository.getDevice()
            (viewBinding.spinnerDeviceSelector.adapter as? DeviceSpinnerAdapter)?.selectedDevice = savedDevice
            // Maps the stored device to its adapter position, for example OX to 2; any other value
            // selects position 0. Passing false turns off the selection animation.
            viewBinding.spinnerDeviceSelector.setSelection(
                when (savedDevice) {
                    ZiipDevice.GX -> 1
                    ZiipDevice.OX -> 2
                    else -> 0
                },
                false
            )
        }
    }

    /**
     * Mirrors the adapter's row order: positions 0 to 2 give HALO, GX and OX, and position 3 or
     * any other gives null.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (viewBinding.spinnerDeviceSelector.adapter as? DeviceSpinnerAdapter)?.selectedDevice = when(position) {
            0 -> ZiipDevice.HALO
            1 -> ZiipDevice.GX
            2 -> ZiipDevice.OX
            3 -> null
            else -> null
        }
    }

    /**
     * Nothing to reset; the adapter keeps its last selectedDevice.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        return
    }
}
