/*
 * Turns the deserialized BoardsEntity into the domain BoardInfo, converting each board entity into
 * a Board. Optional sub-objects are flattened into plain fields, and the splash URL is passed
 * through AbsoluteUrlMapper.
 */
package com.quanelor.remotedatasource.board.mapper

import com.quanelor.data.board.Board
import com.quanelor.data.board.BoardInfo
import com.quanelor.remotedatasource.board.service.BoardsEntity
import com.quanelor.utility.AbsoluteUrlMapper

class BoardInfoEntityMapper(
    private val urlMapper: AbsoluteUrlMapper
) {
    /**
     * Boards keep their response order; the other label and message are copied as they stand.
     */
    fun toBoardInfo(entity: BoardsEntity): BoardInfo {
        return BoardInfo(
            entity.body.boards.map { convertBoardEntity(it) },
            entity.body.otherEntity.otherLabel,
            entity.body.otherEntity.otherMessage
        )
    }

    /**
     * Absent forgot-password, splash or support sections become empty strings or 0f, so the Board
     * gets no nulls from them.
     */
    private fun convertBoardEntity(boardEntity: BoardsEntity.BoardEntity): Board {
        // lowerCasePassword is true only when lowercase is exactly 1, so 0 or 2 both give false. A
        // version of 3 becomes "3", and a splash version of "2" becomes 2.0f.
        return Board (
            id = boardEntity.id,
            boardName = boardEntity.description,
            encryptionAlgo = boardEntity.algoType,
            boardServerHttp = boardEntity.url,
            boardServerHttps = boardEntity.urlSSL,
            loginInstruction = boardEntity.loginInstructionHtml,
            forgotPasswordUrl = boardEntity.forgotPasswordEntity?.url ?: "",
            forgotPasswordButtonLabel = boardEntity.forgotPasswordEntity?.label ?: "",
            splashScreenVersion = boardEntity.splashEntity?.version?.toFloat() ?: 0f,
            splashScreenUrl = urlMapper.toDataUrl(boardEntity.splashEntity?.url ?: ""),
            province = boardEntity.state,
            country = boardEntity.country,
            viewPort = boardEntity.viewport,
            supportEmail = boardEntity.supportEntity?.email ?: "",
            supportPhone = boardEntity.supportEntity?.phone ?: "",
            serviceVersion = boardEntity.version.toString(),
            termsAndConditionsVersion = boardEntity.termsVersion,
            lowerCasePassword = boardEntity.lowercase == 1,
                oauthUrl = boardEntity.oAuthUrl,
                oauthRefreshUrl = boardEntity.oAuthRefreshUrl
        )
    }
}
