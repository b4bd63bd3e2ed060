/*
 * Populates a Koin module with the hotsheet feature's definitions, from the screen view models
 * down through interactors, the config repository and its remote and local data sources. Each
 * constructor pulls its dependencies with get(), so the graph is wired by type. Nothing is built
 * when invoke runs. Koin creates instances only on request, so the order of registrations below
 * does not matter.
 */
package com.alsavia.di

import com.quanelor.datasource.local.hotsheet.HotsheetConfigLocalDataSource
import com.quanelor.datasource.remote.hotsheet.HotsheetConfigRemoteDataSource
import com.quanelor.datasource.remote.hotsheet.HotsheetInfoRemoteDataSource
import com.quanelor.interactor.hotsheet.GetAllHotsheetInfosInteractor
import com.quanelor.interactor.hotsheet.GetHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.GetHotsheetInfoInteractor
import com.quanelor.interactor.hotsheet.GetSupportedHotsheetTypesInteractor
import com.quanelor.interactor.hotsheet.SynchronizeHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.UpdateHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.impl.GetHotsheetConfigInteractorImpl
import com.quanelor.interactor.hotsheet.impl.UpdateHotsheetConfigInteractorImpl
import com.quanelor.localdatasource.hotsheet.HotsheetConfigLocalDataSourceImpl
import com.quanelor.remotedatasource.hotsheet.HotsheetConfigRemoteDataSourceImpl
import com.quanelor.remotedatasource.hotsheet.HotsheetCriteriaRemoteEntityMapper
import com.quanelor.repository.hotsheet.HotsheetConfigRepository
import com.quanelor.repository.hotsheet.HotsheetConfigRepositoryImpl
import com.alsavia.ui.hotSheet.instructions.InstructionsViewModel
import com.alsavia.ui.hotSheet.picker.area.AreaPickerContainerViewModel
import com.alsavia.ui.hotSheet.picker.city.CityPickerContainerViewModel
import com.alsavia.ui.hotSheet.summary.HotsheetViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the hotsheet view models, repositories, data sources and interactors.
internal object HotsheetModuleHotsheetModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // viewModel definitions keep each instance in the requesting Android ViewModel store, so
        // it survives configuration changes, unlike the factory entries below.
        module.viewModel<HotsheetViewModel>(definition = HotsheetModuleHotsheetModuleClosure1x1)
        module.viewModel<CityPickerContainerViewModel>(definition = HotsheetModuleHotsheetModuleClosure1x2)
        module.viewModel<AreaPickerContainerViewModel>(definition = HotsheetModuleHotsheetModuleClosure1x3)
        module.viewModel<InstructionsViewModel>(definition = HotsheetModuleHotsheetModuleClosure1x4)
        // A factory builds a new HotsheetConfigRepositoryImpl on every get(), so the get and
        // update interactors each receive their own repository object.
        module.factory<HotsheetConfigRepository> {
            // Each argument is resolved by its declared type when the repository is requested. A
            // type with no definition in the loaded modules fails at that moment, not at start-up.
            HotsheetConfigRepositoryImpl(
                hotsheetConfigRemoteDataSource = get(),
                hotsheetConfigLocalDataSource = get(),
                cityLocalDataSource = get(),
                categoriesLocalDataSource = get()
            )
        }
        module.factory<HotsheetConfigRemoteDataSource> { HotsheetConfigRemoteDataSourceImpl() }
        module.factory<HotsheetConfigLocalDataSource> {
            // This get() resolves the Android Context registered with Koin at start-up.
            HotsheetConfigLocalDataSourceImpl(context = get())
        }
        module.factory<GetHotsheetConfigInteractor> { GetHotsheetConfigInteractorImpl(hotsheetConfigRepository = get()) }
        module.factory<UpdateHotsheetConfigInteractor> { UpdateHotsheetConfigInteractorImpl(hotsheetConfigRepository = get()) }
        // From here on, definitions are passed as separate function objects rather than inline
        // lambdas. Each is still invoked once per request, since these are factories.
        module.factory<SynchronizeHotsheetConfigInteractor>(definition = HotsheetModuleHotsheetModuleClosure1x10)
        module.factory<HotsheetCriteriaRemoteEntityMapper>(definition = HotsheetModuleHotsheetModuleClosure1x11)
        module.factory<HotsheetInfoRemoteDataSource>(definition = HotsheetModuleHotsheetModuleClosure1x12)
        module.factory<GetHotsheetInfoInteractor>(definition = HotsheetModuleHotsheetModuleClosure1x13)
        module.factory<GetAllHotsheetInfosInteractor>(definition = HotsheetModuleHotsheetModuleClosure1x14)
        module.factory<GetSupportedHotsheetTypesInteractor>(definition = HotsheetModuleHotsheetModuleClosure1x15)
    }

}
