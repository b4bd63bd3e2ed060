/*
 * Popup dialog offering the favourite statuses favourites, possibilities and rejected; the
 * possibilities row is set up only when the user feature check allows it. Each row's label and
 * click result depend on the status already selected. With none selected a row reads "add to"; the
 * selected row reads "remove from", and the others read "move to". A click passes the row's status
 * to the listener, or null for the selected row, and then closes the dialog.
 */
package com.alsavia.ui.listingInfo.components.photolist.favoritebutton

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.R
import com.alsavia.databinding.CommonFavoriteStatusesPopupBinding
import org.koin.android.ext.android.inject

/**
 * The selected status is held in the arguments, so a dialog the system recreates keeps it; the
 * listener is set only through newInstance, so a recreated dialog has none.
 */
class ClientFavoritePopupWindow : DialogFragment() {

    /**
     * Read from the arguments on every access; null means the listing has no status yet.
     */
    private val selectedFavoriteStatusType: FavoriteStatusType?
        get() = requireArguments().getSerializable(SELECTED_FAVORITE_STATUS_TYPE) as FavoriteStatusType?
    private lateinit var onSelectFavoriteStatusListener: (FavoriteStatusType?) -> Unit

    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()

    private lateinit var binding: CommonFavoriteStatusesPopupBinding

    /**
     * A null status means the current status is to be removed.
     */
    private inner class OnFavoriteStatusClickListener(
        var favoriteStatusType: FavoriteStatusType?
    ): View.OnClickListener {
        override fun onClick(view: View) {
            // The dialog is dismissed even when no listener is set, so a recreated dialog still
            // closes on a click.
            if (::onSelectFavoriteStatusListener.isInitialized) onSelectFavoriteStatusListener(favoriteStatusType)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommonFavoriteStatusesPopupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            initFavoriteStatusPopupOption(
                favoritesLayout,
                favoritesTextView,
                FavoriteStatusType.FAVORITE,
                R.string.common_favorite_status_favorites
            )
            // Only this row depends on a permission; otherwise it is not wired and is not made
            // visible here.
            if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) {
                initFavoriteStatusPopupOption(
                    possibilitiesLayout,
                    possibilitiesTextView,
                    FavoriteStatusType.POSSIBILITY,
                    R.string.common_favorite_status_possibilities
                )
                possibilitiesLayout.visibility = View.VISIBLE
            }
            initFavoriteStatusPopupOption(
                discardedLayout,
                discardedTextView,
                FavoriteStatusType.REJECTED,
                R.string.common_favorite_status_rejected
            )

            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initFavoriteStatusPopupOption(
        linearLayout: LinearLayout,
        textView: TextView,
        favoriteStatusType: FavoriteStatusType,
        favoriteStatusLabelResId: Int
    ) {
        val favoriteStatusLabel = requireContext().getString(favoriteStatusLabelResId)

        // Example: with FAVORITE selected, the favourites row reads "remove from" and the rejected
        // row reads "move to".
        if (selectedFavoriteStatusType == null) {
            textView.text = requireContext().getString(
                R.string.common_action_favorite_statuses_add_to, favoriteStatusLabel
            )
        } else if (favoriteStatusType == selectedFavoriteStatusType) {
            textView.text = requireContext().getString(
                R.string.common_action_favorite_statuses_remove_from, favoriteStatusLabel
            )
        } else {
            textView.text = requireContext().getString(
                R.string.common_action_favorite_statuses_move_to, favoriteStatusLabel
            )
        }

        // Continuing the example: a click on favourites sends null, and a click on rejected sends
        // REJECTED.
        linearLayout.setOnClickListener(
            OnFavoriteStatusClickListener(
                if (favoriteStatusType == selectedFavoriteStatusType) null else favoriteStatusType
            )
        )
    }

    companion object {
        private const val SELECTED_FAVORITE_STATUS_TYPE = "selected_favorite_status_type"

        fun newInstance(
            selectedFavoriteStatusType: FavoriteStatusType?,
            onSelectFavoriteStatusListener: (FavoriteStatusType?) -> Unit
        ): ClientFavoritePopupWindow {
            val dialog = ClientFavoritePopupWindow()
            // A null status is stored as well, so the no-selection case survives recreation.
            dialog.arguments = Bundle().apply { putSerializable(SELECTED_FAVORITE_STATUS_TYPE, selectedFavoriteStatusType) }
            dialog.onSelectFavoriteStatusListener = onSelectFavoriteStatusListener
            return dialog
        }
    }
}
