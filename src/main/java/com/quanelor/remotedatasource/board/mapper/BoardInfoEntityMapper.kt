package com.quanelor.remotedatasource.board.mapper

import com.quanelor.data.board.Board
import com.quanelor.data.board.BoardInfo
import com.quanelor.remotedatasource.board.service.BoardsEntity
import com.quanelor.utility.AbsoluteUrlMapper

class BoardInfoEntityMapper(
    private val urlMapper: AbsoluteUrlMapper
) {
    fun toBoardInfo(entity: BoardsEntity): BoardInfo {
        return BoardInfo(
            entity.body.boards.map { convertBoardEntity(it) },
            entity.body.otherEntity.otherLabel,
            entity.body.otherEntity.otherMessage
        )
    }

    /**
     * Absent optional sub-objects map to empty strings, and a missing splash maps to version 0f.
     */
    private fun convertBoardEntity(boardEntity: BoardsEntity.BoardEntity): Board {
        return Board (
            id = boardEntity.id,
            description = boardEntity.description,
            passwordType = boardEntity.algoType,
            relativeUrl = boardEntity.url,
            relativeSSLUrl = boardEntity.urlSSL,
            loginInstructionHtml = boardEntity.loginInstructionHtml,
            forgotPasswordUrl = boardEntity.forgotPasswordEntity?.url ?: "",
            forgotPasswordLabel = boardEntity.forgotPasswordEntity?.label ?: "",
            splashVersion = boardEntity.splashEntity?.version?.toFloat() ?: 0f,
            splashAbsoluteUrl = urlMapper.toDataUrl(boardEntity.splashEntity?.url ?: ""),
            state = boardEntity.state,
            country = boardEntity.country,
            viewport = boardEntity.viewport,
            supportEmail = boardEntity.supportEntity?.email ?: "",
            supportPhone = boardEntity.supportEntity?.phone ?: "",
            version = boardEntity.version.toString(),
            termsVersion = boardEntity.termsVersion,
            forceLowercaseInput = boardEntity.lowercase == 1,
                oAuthUrl = boardEntity.oAuthUrl,
                oAuthRefreshUrl = boardEntity.oAuthRefreshUrl
        )
    }
}
