package com.zenrelin.commonBle.bluetooth;

import holders.LazyHolder;

public final class BluetoothPermissions {
    /**
     * Single shared instance; the class itself holds no instance state.
     */
    public static final BluetoothPermissions INSTANCE = new BluetoothPermissions();
    public static final LazyHolder permissions = kotlin.a_2.b(BluetoothProvider$Companion$BLUETOOTH_PERMISSIONS$2.c);
}
