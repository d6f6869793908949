/*
 * Supplies spinner rows for the three devices plus a fourth row at position 3, which stands for
 * having no device and maps to null. Dropdown rows draw a radio image that is filled when the
 * row's device equals selectedDevice, while the collapsed view shows only the name.
 */
package com.zenrelin.deviceSelector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenrelin.china.R
import com.zenrelin.data.user.model.device.ZiipDevice

class DeviceSpinnerAdapter(activity: FragmentActivity) : ArrayAdapter<ZiipDevice>(
    activity,
    R.layout.item_device_dropdown,
    listOf(
        ZiipDevice.HALO,
        ZiipDevice.GX,
        ZiipDevice.OX
    )
) {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Set by the owning dialog; null marks the no-device row as selected.
     */
    var selectedDevice: ZiipDevice? = null

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: inflater.inflate(R.layout.item_device_dropdown, parent, false)
        // Dropdown rows show the radio indicator
        bindView(view, if (position == 3) null else super.getItem(position), true)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The collapsed spinner shows the item without the radio indicator
        val view: View = convertView ?: inflater.inflate(R.layout.item_device, parent, false)
        bindView(view, if (position == 3) null else super.getItem(position), false)
        return view
    }

    override fun getCount(): Int {
        // One extra entry for the "I don't have a device" option
        return super.getCount() + 1
    }

    override fun getItem(position: Int): ZiipDevice? {
        // Position 3 must not reach super.getItem, whose list holds only indices 0 to 2.
        return if (position == 3) null else super.getItem(position)
    }

    private fun bindView(view: View, item: ZiipDevice?, enableSelectIndicator: Boolean) {
        val deviceName = view.requireViewById<TextView>(R.id.tvDeviceName)
        val radioButton = view.requireViewById<ImageView>(R.id.ivRadioButton)
        // Rows read "ZIIP " followed by the device's string form; the null row uses the
        // i_dont_have_a_device text.
        deviceName.text = item?.let { "ZIIP $it" } ?: getContext().getText(R.string.i_dont_have_a_device)
        // With selectedDevice GX only row 1 is filled, and with null only row 3 is. When the
        // indicator is disabled, the image is left as inflated.
        if (enableSelectIndicator) radioButton.setImageResource(if (item == selectedDevice) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button)
    }
}
