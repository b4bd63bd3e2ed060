/*
 * Fills a Koin Module with thirty bean definitions for the search results screen: two singletons,
 * twenty-two factories and six view models. The object implements Function1<Module, Unit>, so it
 * can be passed wherever a module configuration lambda is expected. Its invoke method binds each
 * type to its own definition object, which Koin runs when that type is requested. Nothing is built
 * while invoke runs.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.map.floodzone.FloodZoneLegendStateLocalDataSource
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneVisibilityLocalDataSource
import com.quanelor.datasource.local.search.map.parcel.ParcelVisibilityLocalDataSource
import com.quanelor.datasource.local.search.map.school.SchoolLocalDataSource
import com.quanelor.datasource.remote.realist.FloodingMapTileRemoteDataSource
import com.quanelor.datasource.remote.realist.ParcelMapTileRemoteDataSource
import com.quanelor.datasource.remote.search.map.parcel.ParcelInfoRemoteDataSource
import com.quanelor.datasource.remote.search.map.school.SchoolRemoteDataSource
import com.quanelor.datasource.remote.search.results.GetListingsRemoteDataSource
import com.quanelor.interactor.search.map.floodzone.FloodZoneLegendStateInteractor
import com.quanelor.interactor.search.map.floodzone.FloodZoneVisibilityInteractor
import com.quanelor.interactor.search.map.floodzone.GetFloodingMapTileInteractor
import com.quanelor.interactor.search.map.parcel.GetParcelInfoInteractor
import com.quanelor.interactor.search.map.parcel.GetParcelMapTileInteractor
import com.quanelor.interactor.search.map.parcel.ParcelVisibilityInteractor
import com.quanelor.interactor.search.map.school.GetSchoolInteractor
import com.quanelor.interactor.search.results.GetListingPhotosInteractor
import com.quanelor.interactor.search.results.GetListingsInteractor
import com.quanelor.localdatasource.roomdb.ProspectRoomDataBase
import com.quanelor.localdatasource.search.map.school.SchoolDao
import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.ParcelInfoServiceBuilder
import com.quanelor.remotedatasource.search.map.school.SchoolRemoteEntityMapper
import com.quanelor.repository.search.map.school.SchoolRepository
import com.alsavia.ui.listingInfo.CurrentSelectedListingViewModel
import com.alsavia.ui.search.results.map.floodingzone.FloodZoneViewModel
import com.alsavia.ui.search.results.map.parcels.ParcelViewModel
import com.alsavia.ui.search.results.map.scools.SchoolsViewModel
import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the search result dependencies (database, map layers, schools, listings and view models).
internal object SearchResultModuleSearchResultModuleClosure : Function1<Module, Unit> {
    /**
     * Each of the thirty types is bound exactly once here. To add a dependency, add a definition
     * object and one line with the right lifetime: single, factory or viewModel.
     */
    override fun invoke(module: Module) {
        // With single, the container keeps one ProspectRoomDataBase. It is created on the first
        // request and shared by every later consumer. A Room database holds its own connections,
        // so a factory here would open a new database for each consumer.
        module.single<ProspectRoomDataBase>(definition = SearchResultModuleSearchResultModuleClosure1x1)
        // SchoolDao is likewise kept as one shared instance for the life of the container, instead
        // of being rebuilt for each consumer.
        module.single<SchoolDao>(definition = SearchResultModuleSearchResultModuleClosure1x2)
        // With factory, every get or inject of this type runs the definition again and returns a
        // fresh object. State kept inside one of these instances is therefore never seen by
        // another consumer.
        module.factory<NetCallPerformanceLogger>(definition = SearchResultModuleSearchResultModuleClosure1x3)
        module.factory<FloodZoneVisibilityLocalDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x4)
        module.factory<FloodZoneVisibilityInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x5)
        module.factory<FloodingMapTileRemoteDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x6)
        module.factory<GetFloodingMapTileInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x7)
        module.factory<FloodZoneLegendStateLocalDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x8)
        module.factory<FloodZoneLegendStateInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x9)
        // With viewModel, the instance is tied to an Android ViewModelStoreOwner. The definition
        // runs once per owner, and the same FloodZoneViewModel comes back across configuration
        // changes until that owner is cleared.
        module.viewModel<FloodZoneViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x10)
        module.viewModel<ParcelViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x11)
        module.factory<ParcelVisibilityLocalDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x12)
        module.factory<ParcelVisibilityInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x13)
        module.factory<ParcelInfoServiceBuilder>(definition = SearchResultModuleSearchResultModuleClosure1x14)
        module.factory<ParcelInfoRemoteDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x15)
        module.factory<GetParcelInfoInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x16)
        module.factory<ParcelMapTileRemoteDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x17)
        module.factory<GetParcelMapTileInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x18)
        // The school types are listed as mapper, remote source, local source, repository and
        // interactor. Koin looks up dependencies only when an instance is built, so this order is
        // for reading and does not decide which object is created first.
        module.factory<SchoolRemoteEntityMapper>(definition = SearchResultModuleSearchResultModuleClosure1x19)
        module.factory<SchoolRemoteDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x20)
        module.factory<SchoolLocalDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x21)
        module.factory<SchoolRepository>(definition = SearchResultModuleSearchResultModuleClosure1x22)
        module.factory<GetSchoolInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x23)
        module.factory<GetListingsRemoteDataSource>(definition = SearchResultModuleSearchResultModuleClosure1x24)
        module.factory<GetListingsInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x25)
        module.factory<GetListingPhotosInteractor>(definition = SearchResultModuleSearchResultModuleClosure1x26)
        // These four view models have the same per-owner lifetime as the flood-zone and parcel
        // ones. Two screens with separate ViewModelStores each get their own SchoolsViewModel,
        // SearchResultFavoritesViewModel, SearchResultsViewModel and
        // CurrentSelectedListingViewModel.
        module.viewModel<SchoolsViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x27)
        module.viewModel<SearchResultFavoritesViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x28)
        module.viewModel<SearchResultsViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x29)
        module.viewModel<CurrentSelectedListingViewModel>(definition = SearchResultModuleSearchResultModuleClosure1x30)
    }
}
