package com.zenrelin.commonBle.bluetooth.provider;

import java.util.UUID;

/**
 * The Bluetooth LE service and characteristic UUIDs of one kind of device, and how a value is
 * written to it.
 */
public abstract class BleProvider {
    public abstract UUID getServiceUuid();

    public abstract UUID getWriteUuid();

    public abstract UUID getReadUuid();

    public abstract UUID getNotifyUuid();

    public abstract UUID getIndicateUuid();

    public abstract UUID[] getExtraUuids();

    public abstract byte[] toByteArray(int bytes);
}
