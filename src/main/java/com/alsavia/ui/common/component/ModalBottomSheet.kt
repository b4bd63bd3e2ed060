/*
 * Base for bottom-sheet dialogs that wrap a content fragment supplied by subclasses. Callers put
 * an optional title into the arguments with updateBundle. On view creation, the title and
 * separator are shown only when a title is present. The fragment from getContent is placed into
 * the content container.
 */
package com.alsavia.ui.common.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alsavia.R
import com.alsavia.databinding.BottomSheetBinding

abstract class ModalBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TITLE_ARGUMENT_KEY = "title_argument"

        /**
         * Storing null leaves the title and separator hidden.
         */
        fun updateBundle(bundle: Bundle, bottomSheetTitle: String?) {
            bundle.putString(TITLE_ARGUMENT_KEY, bottomSheetTitle)
        }
    }

    /**
     * Called only on first creation; after recreation the child fragment manager restores the
     * earlier child.
     */
    abstract fun getContent(): Fragment
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<BottomSheetBinding>(
            inflater,
            R.layout.bottom_sheet,
            container,
            false
        )

        arguments?.let { bundle ->
            bundle.getString(TITLE_ARGUMENT_KEY)?.let { title ->
                binding.title.text = title
                binding.title.visibility = View.VISIBLE
                binding.separator.visibility = View.VISIBLE
            }
        }

        // Skipped when restoring state, so the restored child fragment is not swapped for a new
        // instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.content.id, getContent())
                .commit()
        }

        return binding.root
    }
}
