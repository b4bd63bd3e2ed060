/*
 * Loads board information for the prospect login screen. loadBoards fetches it through the boards
 * interactor in a viewModelScope coroutine. It posts a success value to boardsInfo, or the
 * failure's throwable to the inherited _exception.
 */
package com.alsavia.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo
import com.quanelor.interactor.board.GetBoardsInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

class ProspectLoginBoardViewModel(
    private val getBoardInteractor: GetBoardsInteractor
) : BaseViewModelZ() {

    /**
     * This is the private mutable backing field; boardsInfo exposes it read-only, so only this
     * class can post to it.
     */
    private val _boardsInfo = MutableLiveData<BoardInfo>()
    val boardsInfo: LiveData<BoardInfo>
        get() = _boardsInfo

    fun loadBoards() {
        // Each invocation launches a separate fetch, and whichever posts last leaves its value in
        // boardsInfo.
        viewModelScope.launch {
            when (val resp = getBoardInteractor.getBoards()) {
                is Response.Success -> {
                    _boardsInfo.postValue(resp.value)
                }
                is Response.Failure -> {
                    _exception.postValue(resp.throwable)
                }
            }
        }
    }
}
