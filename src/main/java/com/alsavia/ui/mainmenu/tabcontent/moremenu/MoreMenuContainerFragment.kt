/*
 * Hosts a navigation container. Once the view exists, the first child fragment, if it is a
 * NavHostFragment, gets a graph chosen from the current application config and drives the toolbar.
 * Back presses pop that controller's stack unless the destination is one of the two menu roots, in
 * which case the press is returned as unhandled.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.R
import com.alsavia.databinding.MoreMenuContainerFragmentBinding
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.OnBackPressListener
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class MoreMenuContainerFragment : BaseNavigationFragment(),
	OnBackPressListener {

	private lateinit var binding: MoreMenuContainerFragmentBinding


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = MoreMenuContainerFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val fList = childFragmentManager.fragments
		if (fList.size > 0) {
			fList.first()?.let {
				if (it is NavHostFragment) {
					// Free configs load the client graph and all others the agent graph. Any child
					// other than a NavHostFragment in first place is left unconfigured.
					it.findNavController().setGraph(getNadGraphResId())
					toolbar.setupWithNavController(it.findNavController())
				}
			}
		}
	}


	private fun getNadGraphResId(): Int {
		// The delegate is local, so Koin is asked anew on each call, and SYNCHRONIZED only guards
		// this short-lived lazy.
		val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject(
			mode = LazyThreadSafetyMode.SYNCHRONIZED
		)
		return if (getCurrentApplicationConfigInteractor.execute().isFree) {
			R.navigation.more_menu_client_nav_graph
		} else {
			R.navigation.more_menu_agent_nav_graph
		}
	}


	override fun onBackPressed(): Boolean {
		val fList = childFragmentManager.fragments
		if (fList.size > 0) {
			fList.first()?.let {
				if (it is NavHostFragment) {
					val destId = it.findNavController().currentDestination?.id
					// A null current destination matches neither root id, so it still triggers a
					// pop.
					if (destId != R.id.moreMenuAgentFragment && destId != R.id.moreMenuClientFragment) {
						it.findNavController().popBackStack()
						return true
					}
				}
			}
		}

		return false
	}
}
