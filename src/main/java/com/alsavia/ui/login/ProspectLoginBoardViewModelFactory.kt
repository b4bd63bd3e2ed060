/*
 * Creates ProspectLoginBoardViewModel for ViewModelProvider, resolving GetBoardsInteractor from
 * the activity's Koin container at create time. It ignores modelClass and casts the result to T
 * unchecked.
 */
package com.alsavia.ui.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.board.GetBoardsInteractor
import org.koin.android.ext.android.getKoin

class ProspectLoginBoardViewModelFactory(
    private val activity: Activity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val getBoardsInteractor = activity.getKoin().get<GetBoardsInteractor>()
        return ProspectLoginBoardViewModel(
            getBoardInteractor = getBoardsInteractor
        ) as T
    }
}
