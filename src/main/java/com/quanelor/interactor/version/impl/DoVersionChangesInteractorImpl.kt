/*
 * Applies server-driven changes to local data when reference values need updating. execute reads
 * the stored reference-values version and the favorite listing ids, then sends both to the remote
 * source. On success, the returned VersionChange passes through a fixed sequence of steps. These
 * may clear favorites and saved searches, replace the favorite ids and switch the current board,
 * and they always flag reference values dirty with the new version. A remote failure comes back as
 * a Failure carrying the same throwable, and no local data is touched.
 */
package com.quanelor.interactor.version.impl

import com.quanelor.data.Response
import com.quanelor.data.board.Board
import com.quanelor.data.version.VersionChange
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.datasource.local.favorite.ClearFavoritesLocalDataSource
import com.quanelor.datasource.local.favorite.GetFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.favorite.UpdateFavoriteListingIdsLocalDataSource
import com.quanelor.datasource.local.refvalues.FlagRefValuesAsDirtyLocalDataSource
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.datasource.local.savedsearch.ClearSavedSearchesLocalDataSource
import com.quanelor.datasource.remote.version.GetVersionChangeRemoteDataSource
import com.quanelor.interactor.version.DoVersionChangesInteractor
import com.quanelor.repository.board.BoardRepository
import com.quanelor.utility.SettingsHelperWrapper

class DoVersionChangesInteractorImpl(
        private val getVersionChangeRemoteDataSource: GetVersionChangeRemoteDataSource,
        private val getRefValuesVersionLocalDataSource: GetRefValuesVersionLocalDataSource,
        private val flagRefValuesAsDirtyLocalDataSource: FlagRefValuesAsDirtyLocalDataSource,
        private val getFavoriteListingIdsLocalDataSource: GetFavoriteListingIdsLocalDataSource,
        private val clearFavoritesLocalDataSource: ClearFavoritesLocalDataSource,
        private val clearSavedSearchesLocalDataSource: ClearSavedSearchesLocalDataSource,
        private val updateFavoriteListingIdsLocalDataSource: UpdateFavoriteListingIdsLocalDataSource,
        private val currentBoardLocalDataSource: CurrentBoardLocalDataSource,
        private val boardRepository: BoardRepository,
        private val settingsHelperWrapper: SettingsHelperWrapper
) : DoVersionChangesInteractor {

    override suspend fun execute(): Response<String> {
        val version = getRefValuesVersionLocalDataSource.execute()
        val listingIds = getFavoriteListingIdsLocalDataSource.execute()
        val changeResponse = getVersionChangeRemoteDataSource.getVersionChange(listingIds, version)
        return when (changeResponse) {
            is Response.Success -> {
                val versionChange = handleVersionChangeResponse(changeResponse.value)
                Response.Success(versionChange)
            }
            is Response.Failure -> Response.Failure(changeResponse.throwable)
        }
    }

    /**
     * The steps run in this order, so any ids sent by the server are written after favorites may
     * have been cleared, rather than being wiped by that clear.
     */
    private suspend fun handleVersionChangeResponse(response: VersionChange): String {
        clearListings(response)
        clearSavedSearches(response)
        updateListingIds(response)
        updateCurrentBoardId(response)
        flagRefValuesAsDirty(response)
        // A null message yields an empty string, so a successful call always returns a non-null
        // String.
        return response.message.orEmpty()
    }

    private suspend fun clearListings(response: VersionChange) {
        if (response.mustClearListings) clearFavoritesLocalDataSource.execute()
    }

    private suspend fun clearSavedSearches(response: VersionChange) {
        if (response.mustClearSavedSearches) clearSavedSearchesLocalDataSource.execute()
    }

    private suspend fun updateListingIds(response: VersionChange) {
        // An empty id list leaves the stored favorite ids as they are.
        if (response.listingIds.isNotEmpty()) {
            updateFavoriteListingIdsLocalDataSource.execute(response.listingIds)
        }
    }

    private suspend fun updateCurrentBoardId(response: VersionChange) {
        // A blank newBoardId skips both the board fetch and the board switch.
        if (response.newBoardId.isNotBlank()) updateBoardId(response.newBoardId)
    }

    private fun flagRefValuesAsDirty(response: VersionChange) {
        // This runs on every successful response, unlike the conditional steps above it.
        flagRefValuesAsDirtyLocalDataSource.execute(response.newVersion)
    }

    private suspend fun updateBoardId(newBoardId: String) {
        // The board list is fetched even when no current board is stored.
        val boardList = refreshLocalBoardList()
        // The switch happens only when a current board is already stored, and that stored board is
        // used just as a presence check.
        currentBoardLocalDataSource.get()?.let { updateCurrentBoard(newBoardId, boardList) }
    }

    private fun updateCurrentBoard(boardId: String, boards: List<Board>) =
            boards.find { it.id == boardId }?.let {
                currentBoardLocalDataSource.update(it)
                val login = settingsHelperWrapper.getLogin()
                val password = settingsHelperWrapper.getPassword()
                // The stored login and password are kept and saved again together with the new
                // board id.
                settingsHelperWrapper.saveLoginInfos(boardId, login, password, false)
            }

    private suspend fun refreshLocalBoardList(): List<Board> {
        val response = boardRepository.getBoards()
        return when (response) {
            is Response.Success -> response.value.boards
            is Response.Failure -> listOf()
        }
    }

}
