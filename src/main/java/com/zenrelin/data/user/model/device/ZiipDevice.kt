package com.zenrelin.data.user.model.device

/**
 * The wearable the user has chosen. Stored by its name.
 */
enum class ZiipDevice {
    HALO,
    GX,
    OX,
}
