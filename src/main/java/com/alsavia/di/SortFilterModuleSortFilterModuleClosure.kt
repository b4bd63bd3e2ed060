/*
 * Supplies a Koin module body as a reusable function object: calling it with a Module adds ten
 * factory bindings, each pairing a type with its own definition object that builds the instance.
 * Because every binding is a factory, Koin builds a fresh instance on each resolution and caches
 * none, so the bound objects share no state through this module.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterDirectionLabelsInteractor
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterLabelsInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFiltersInteractor
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetListingSortFilterSelectionLabelInteractor
import com.quanelor.interactor.sortfilter.UpdateDefaultListingSortFilterInteractor
import org.koin.core.module.Module

// Registers the sort/filter data sources and interactors as factories in the root scope.
internal object SortFilterModuleSortFilterModuleClosure : (Module) -> Unit {
    /**
     * Only adds definitions; nothing is constructed until something resolves one of these types.
     */
    override fun invoke(module: Module) {
        with(module) {
            // The type argument is the key consumers resolve by, so the definition must return an
            // instance of that type.
            factory<GetListingSortFilterInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x1)

            factory<ListingSortFilterLabelLocalDataSource>(definition = SortFilterModuleSortFilterModuleClosure1x2)
            factory<ListingSortFilterDirectionLabelLocalDataSource>(definition = SortFilterModuleSortFilterModuleClosure1x3)

            factory<GetAllListingSortFilterLabelsInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x4)
            factory<GetAllListingSortFilterDirectionLabelsInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x5)
            factory<GetListingSortFilterSelectionLabelInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x6)
            factory<GetDefaultListingSortFiltersInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x7)
            factory<GetDefaultListingSortFilterInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x8)

            // Declaration order is not dependency order, because Koin looks up dependencies only
            // when an instance is requested.
            factory<ListingSortFilterLocalDataSource>(definition = SortFilterModuleSortFilterModuleClosure1x9)

            factory<UpdateDefaultListingSortFilterInteractor>(definition = SortFilterModuleSortFilterModuleClosure1x10)
        }
    }
}
