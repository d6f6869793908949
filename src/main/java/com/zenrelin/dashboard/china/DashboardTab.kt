package com.zenrelin.dashboard.china

/** The dashboard's bottom-navigation tabs. */
enum class DashboardTab {
    TREATMENTS,
    PLANS,
}
