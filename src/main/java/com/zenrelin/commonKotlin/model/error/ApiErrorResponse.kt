package com.zenrelin.commonKotlin.model.error

/**
 * This class should be used to map the error response body from the API.
 */
data class ApiErrorResponse(
    val status: String,
    val code: Int,
    val extraData: String? = null,
    val data: ErrorData? = null,
    @Transient override val cause: Throwable? = null,
) : Throwable() {
    /**
     * Falls back to the status text when there is no data or its message is null.
     */
    override val message: String?
        get() = data?.message ?: statusExtraDataFormatted

    /**
     * Computed once on first use. For example, status "ERROR" with extraData "timeout" gives
     * "ERROR: timeout"; a null or empty extraData gives just "ERROR".
     */
    private val statusExtraDataFormatted: String by lazy {
        buildString {
            append(status.toString())
            if (!extraData.isNullOrEmpty()) {
                append(": $extraData")
            }
        }
    }
}
