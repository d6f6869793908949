/*
 * Implements the wearable's Bluetooth calls on WearableDevice. Each call goes through device(),
 * which turns an IOException into a ZiipBluetoothError carrying the device name. sendFirmware
 * writes the image in CHUNK-sized pieces, reports progress after each one, then ends the transfer
 * and completes.
 */
package com.zenrelin.commonBle.bluetooth.provider

import com.zenrelin.commonBle.bluetooth.BluetoothProvider
import com.zenrelin.commonBle.bluetooth.ZiipBluetoothError
import firmware.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import wearable.WearableDevice
import java.io.IOException

/**
 * The Bluetooth provider of the ZiiP device: each call runs on the work scheduler, and a device
 * that doesn't answer gives a [ZiipBluetoothError].
 */
class ContextProvider(private val provider: ContextSchedulerProvider) : BluetoothProvider() {

    override fun deviceInfo(): Single<DeviceInfo> =
        Single.fromCallable { device { DeviceInfo(firmwareVersion, bootloader) } }
            .subscribeOn(provider.scheduler)

    override fun sendCommand(command: String): Completable =
        Completable.fromAction { device { command(command) } }
            .subscribeOn(provider.scheduler)

    override fun sendFirmware(firmware: ByteArray): Observable<Int> =
        Observable.create<Int> { emitter ->
            device {
                // Offsets step by CHUNK and the last piece is clipped at the end: 1300 bytes give
                // 0–512, 512–1024 and 1024–1300.
                for (offset in firmware.indices step CHUNK) {
                    writeFirmware(firmware.copyOfRange(offset, minOf(offset + CHUNK, firmware.size)))
                    // Integer percent of bytes written: 1300 bytes give 39, 78, then 100. An empty
                    // image emits nothing and goes straight to endFirmware, so there is no
                    // division by zero.
                    emitter.onNext(minOf(offset + CHUNK, firmware.size) * 100 / firmware.size)
                }
                endFirmware()
            }
            emitter.onComplete()
        }.subscribeOn(provider.scheduler)

    /**
     * Other exceptions pass through unchanged; inside Observable.create, a thrown error reaches
     * the subscriber as onError and onComplete is not called.
     */
    private fun <T> device(call: WearableDevice.() -> T): T =
        try {
            WearableDevice.call()
        } catch (e: IOException) {
            throw ZiipBluetoothError("${ZiiPBleProvider.deviceName}: ${e.message}")
        }

    private companion object {
        /** Bytes per write. */
        const val CHUNK = 512
    }
}
