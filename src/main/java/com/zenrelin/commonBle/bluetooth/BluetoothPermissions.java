/*
 * Exposes the Bluetooth permission array, computed by BluetoothProvider.bluetoothPermissions
 * through a Kotlin lazy holder on first access and reused afterwards.
 */
package com.zenrelin.commonBle.bluetooth;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BluetoothPermissions {
    public static final BluetoothPermissions INSTANCE = new BluetoothPermissions();
    public static final Lazy<String[]> permissions = LazyKt.lazy(BluetoothProvider::bluetoothPermissions);

    public static String[] getRequiredPermissions() {
        return permissions.getValue();
    }
}
