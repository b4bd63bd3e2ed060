/*
 * Finds a logo resource by board ID, scanning entries in declaration order and returning the first
 * match; a null ID matches nothing.
 */
package com.alsavia.data

enum class BoardLogo(var boardId: String, var logoResId: Int) {
    ;

    companion object {
        fun fromBoardId(boardId: String?): BoardLogo? {
            for (logo in values()) {
                if (logo.boardId == boardId) {
                    return logo
                }
            }
            return null // Retourne null si aucune correspondance n'est trouvée
        }
    }
}
