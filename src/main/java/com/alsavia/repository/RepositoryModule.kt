/*
 * Declares a Koin module that builds each repository once, on first request, and reuses that
 * instance afterwards.
 */
package com.alsavia.repository

import com.alsavia.repository.impl.FavoriteRepositoryImpl
import org.koin.dsl.module

/**
 * Module de dependency injection pour les repositories
 */
val repositoryModule = module {
    // Repositories simples (sans dépendances)
    single { CartRepository() }
    single { ComparableRepository() }
    single { ContactRepository() }
    // Registered under the interface type, so consumers must request FavoriteRepository rather
    // than the implementation class.
    single <FavoriteRepository> { FavoriteRepositoryImpl() }
    single { ListingRepository() }
    single { OpenHouseRepository() }
    single { SavedSearchRepository() }
    single { UserInfoRepository() }

    // get() resolves the context from another module's definitions; if none exists, creating this
    // repository fails.
    single { SearchResultFragmentRepository(context =get()) }
    single { ShareListingRepository(context = get()) }

}
