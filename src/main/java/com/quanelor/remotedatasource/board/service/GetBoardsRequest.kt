/*
 * Serializes as a getBoards key holding an empty body object. Body equals any other Body, so all
 * default requests compare equal.
 */
package com.quanelor.remotedatasource.board.service

import com.google.gson.annotations.SerializedName

/**
 * Static state object for this request
 */
data class GetBoardsRequest(@SerializedName("getBoards") val pRequest: Body = Body()) {

    class Body {
        override fun equals(other: Any?) : Boolean {
            return other != null && (other is Body)
        }
    }
}
