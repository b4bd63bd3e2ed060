package com.quanelor.data.realist

/**
 * Cette classe contien un id pour une session du CRM Realist.
 * Cette est utilisable pendant 8h.
 * Si cet id est périmé alors il faut en recréer un avec une nouvelle demande de session.
 *
 * @property creationTime [Long]
 * time in millis
 * @property sessionId [String]
 */
data class RealistSessionId(
    val creationTime: Long = 0,
    val sessionId: String = "",
) {

    companion object {
        /**
         * Eight hours in milliseconds, compared against System.currentTimeMillis().
         */
        private const val EXPIRATION_DELAY: Int = 28800000 // 8h
    }

    fun isValid(): Boolean {
        // The session is valid for 28,800,000 ms (8 × 3,600,000) after creationTime and only while
        // sessionId is not blank; the default creationTime of 0 is always expired.
        return (System.currentTimeMillis() - creationTime < EXPIRATION_DELAY &&
                sessionId.isNotBlank())
    }
}
