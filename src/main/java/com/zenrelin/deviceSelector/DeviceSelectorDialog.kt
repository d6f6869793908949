/*
 * Shows a bottom sheet where the user picks one of three devices and confirms the choice. When the
 * view is created, the stored device is read from UserRepository and marked. Each tap on a device
 * row moves the single visible marker and updates selectedDevice. The confirm button saves that
 * value, reports it to Analytics and closes the sheet. selectedDevice is the only state shared
 * between the row taps and the confirm step.
 */
package com.zenrelin.deviceSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelin.china.R
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.deviceSelector.databinding.FragmentDeviceSelectorBinding
import com.zenrelin.ui.ext.ContainerHolder
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.analytics.Analytics
import user.UserRepository
import kotlin.reflect.full.functions
import org.koin.android.ext.android.inject

class DeviceSelectorDialog : BottomSheetDialogFragment(),
    ContainerHolder,
    View.OnClickListener {

    /**
     * Set from onCreateView and exposed through the ContainerHolder methods below.
     */
    private var container: ViewGroup? = null

    override fun getContainer(): ViewGroup? = container

    override fun setContainer(viewGroup: ViewGroup?) {
        container = viewGroup
    }

    // Inflates the binding through its generated static inflate(LayoutInflater, ViewGroup?, Boolean)
    private val viewBinding: FragmentDeviceSelectorBinding by ViewBindingDelegate(
        this,
        FragmentDeviceSelectorBinding::class
    ) { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        FragmentDeviceSelectorBinding::class.functions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, parent, attachToParent) as FragmentDeviceSelectorBinding
    }
    private val userRepository: UserRepository by inject()
    private val analyticsTracker: Analytics by inject()
    /**
     * HALO is only a placeholder: onViewCreated replaces it with the stored device before any
     * click can be handled.
     */
    private var selectedDevice: ZiipDevice = ZiipDevice.HALO

    /**
     * Keeps exactly one of the three marker views visible and records the matching device. For
     * example, GX shows tvZiipGxSelected and hides the HALO and OX markers. Any other device value
     * leaves both the markers and selectedDevice unchanged.
     */
    private fun selectDevice(device: ZiipDevice) {
        when(device) {
            ZiipDevice.HALO -> {
                selectedDevice = ZiipDevice.HALO
                viewBinding.tvZiipHaloSelected.visibility = View.VISIBLE
                viewBinding.tvZiipGxSelected.visibility = View.GONE
                viewBinding.tvZiipOxSelected.visibility = View.GONE
            }
            ZiipDevice.GX -> {
                selectedDevice = ZiipDevice.GX
                viewBinding.tvZiipGxSelected.visibility = View.VISIBLE
                viewBinding.tvZiipHaloSelected.visibility = View.GONE
                viewBinding.tvZiipOxSelected.visibility = View.GONE

            }
            ZiipDevice.OX -> {
                selectedDevice = ZiipDevice.OX
                viewBinding.tvZiipOxSelected.visibility = View.VISIBLE
                viewBinding.tvZiipHaloSelected.visibility = View.GONE
                viewBinding.tvZiipGxSelected.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llZiipHaloContainer -> {
                selectDevice(ZiipDevice.HALO)
            }
            R.id.llZiipGxContainer -> {
                selectDevice(ZiipDevice.GX)
            }
            R.id.llZiipOxContainer -> {
                selectDevice(ZiipDevice.OX)
            }
            R.id.btnConfirmDevice -> {
                // The choice is saved before it is tracked and before the dialog is dismissed.
                userRepository.saveDevice(selectedDevice)
                analyticsTracker.trackDeviceSelected(selectedDevice.name)
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Recorded before viewBinding is first read, so getContainer already returns the parent at
        // that point.
        this.container = container
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListenersCompat(this, viewBinding.llZiipGxContainer, viewBinding.llZiipOxContainer, viewBinding.llZiipHaloContainer, viewBinding.btnConfirmDevice)
        // Reading the stored device here means reopening the sheet marks the last saved choice
        // instead of the HALO default.
        selectedDevice = userRepository.getDevice()
        selectDevice(selectedDevice)
    }
}
