package com.zenrelin.common.variant

/**
 * The target the app was built for; each app variant binds its own in Koin.
 */
enum class ApplicationTargetType {
    CHINA,
    CHINATMALL,
    GLOBAL,
    STAGING,
    PHONE,
    ROKU_TV,
}
