/*
 * Supplies the Bluetooth LE UUIDs and the byte encoding for one device family as a singleton
 * BleProvider subclass. Every UUID comes from one template whose %s slot takes a four-character
 * code, so "2b01" yields 00002b01-9d1d-11e4-89d3-123b93f75cba. The getters return static fields
 * that are set during class initialization and never reassigned.
 */
package com.zenrelin.commonBle.bluetooth.provider;

import androidx.fragment.app.t_2;

import java.util.Arrays;
import java.util.UUID;

public final class ZiiPBleProvider extends BleProvider {
    /**
     * Static fields initialize in source order, so this instance is built before the UUID fields
     * below are assigned, and anything run inside its constructor would still read them as null.
     */
    public static final ZiiPBleProvider INSTANCE = new ZiiPBleProvider();

    public static final String deviceName = "ZiiP";

    // UUIDs 2b08 and 2b09 are built here but not kept
    static {
        UUID.fromString(String.format("0000%s-9d1d-11e4-89d3-123b93f75cba", Arrays.copyOf(new Object[]{"2b08"}, 1)));
        UUID.fromString(String.format("0000%s-9d1d-11e4-89d3-123b93f75cba", Arrays.copyOf(new Object[]{"2b09"}, 1)));
    }

    /**
     * Each of these five fields backs one getter below, and only the code passed into the template
     * differs between them.
     */
    public static final UUID serviceUuid = t_2.A(new Object[]{"2b00"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba");
    public static final UUID writeUuid = t_2.A(new Object[]{"2b01"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba");
    public static final UUID readUuid = t_2.A(new Object[]{"2b10"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba");
    public static final UUID notifyUuid = t_2.A(new Object[]{"2b11"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba");
    public static final UUID indicateUuid = t_2.A(new Object[]{"2b12"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba");

    /**
     * Holds 32 UUIDs, one for each code from 2b21 through 2b40 in ascending order, including the
     * 2b2c entry formatted inline.
     */
    public static final UUID[] extraUuids = {
            t_2.A(new Object[]{"2b21"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b22"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b23"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b24"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b25"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b26"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b27"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b28"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b29"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b2a"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b2b"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            UUID.fromString(String.format("0000%s-9d1d-11e4-89d3-123b93f75cba",
                    Arrays.copyOf(new Object[]{"2b2c"}, 1))),
            t_2.A(new Object[]{"2b2d"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b2e"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b2f"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b30"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b31"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b32"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b33"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b34"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b35"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b36"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b37"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b38"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b39"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3a"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3b"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3c"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3d"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3e"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b3f"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba"),
            t_2.A(new Object[]{"2b40"}, 1, "0000%s-9d1d-11e4-89d3-123b93f75cba")
    };

    @Override
    public UUID getServiceUuid() {
        return serviceUuid;
    }

    @Override
    public UUID getWriteUuid() {
        return writeUuid;
    }

    @Override
    public UUID getReadUuid() {
        return readUuid;
    }

    @Override
    public UUID getNotifyUuid() {
        return notifyUuid;
    }

    @Override
    public UUID getIndicateUuid() {
        return indicateUuid;
    }

    /**
     * Returns the static array itself rather than a copy, so any element a caller overwrites
     * changes what every later caller receives.
     */
    @Override
    public UUID[] getExtraUuids() {
        return extraUuids;
    }

    /**
     * Keeps only the low eight bits of the argument in a one-element array, so 300 becomes 44, and
     * 255 and -1 both become the byte -1.
     */
    @Override
    public byte[] toByteArray(int bytes) {
        return new byte[]{(byte) bytes};
    }
}
