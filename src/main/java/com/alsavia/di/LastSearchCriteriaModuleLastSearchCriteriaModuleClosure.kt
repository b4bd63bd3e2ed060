/*
 * Registers the last-search definitions on a Koin module. These are local data sources for
 * advanced and map search criteria and for the remembered search type, plus interactors that get,
 * update or clear criteria and that read or set the remember settings. Every binding uses factory,
 * so Koin runs the definition again on each request instead of caching a single instance. The
 * three map interactor definitions pull their data source through Scope.get only when they run,
 * not while this block registers them.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.datasource.local.search.lastsearch.RememberLastSearchTypeLocalDataSource
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.IsStartWithNewSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.GetLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.GetLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastMapSearchCriteriaInteractor

import org.koin.core.module.Module

/**
 * Module for storage of last advanced / map search criteria
 */
internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure : (Module) -> Unit {
	/**
	 * Adds fourteen bindings, one for each interface type, with that type given as the type
	 * argument to factory.
	 */
	override fun invoke(module: Module) {
		// last advanced search data source
		module.factory<LastAdvancedSearchCriteriaLocalDataSource>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x1)
		// last advanced interactors
		module.factory<GetLastAdvancedSearchCriteriaInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x2)
		// Update and clear get their own factory bindings, so each injection point receives the
		// instance its definition returns for that request.
		module.factory<UpdateLastAdvancedSearchCriteriaInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x3)
		module.factory<ClearLastAdvancedSearchCriteriaInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x4)

		// last map search data source
		module.factory<LastMapSearchCriteriaLocalDataSource>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x5)
		// last map interactors
		module.factory<GetLastMapSearchCriteriaInteractor>(definition = GetLastMapSearchCriteriaInteractorFactory)
		// Get, update and clear for map criteria each resolve the
		// LastMapSearchCriteriaLocalDataSource bound above when they are requested, so that
		// binding must be present on this module or another loaded one.
		module.factory<UpdateLastMapSearchCriteriaInteractor>(definition = UpdateLastMapSearchCriteriaInteractorFactory)
		module.factory<ClearLastMapSearchCriteriaInteractor>(definition = ClearLastMapSearchCriteriaInteractorFactory)

		// handle last search types
		module.factory<RememberLastSearchTypeLocalDataSource>(definition = RememberLastSearchTypeLocalDataSourceFactory)
		// The remembered-type data source bound just above is built from a Context resolved by
		// Koin, so a Context binding has to be loaded before any lookup reaches it.
		module.factory<GetRememberLastMapSearchTypeInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x10)
		module.factory<SetRememberLastMapSearchTypeInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x11)
		module.factory<GetRememberLastAdvancedSearchInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x12)
		module.factory<SetRememberLastAdvancedSearchInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x13)
		// Like the others, this definition is an object passed by reference, and Koin calls its
		// invoke each time this type is requested.
		module.factory<IsStartWithNewSearchInteractor>(definition = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x14)
	}
}
