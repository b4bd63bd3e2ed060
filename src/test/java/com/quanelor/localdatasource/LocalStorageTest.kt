/*
 * Robolectric runs the tests with a plain Application, so none of the app's own startup runs. Each
 * test builds local data sources and interactors on that context, writes data as the ref-value and
 * login steps do, and reads it back through the readers the later steps use. The tests cover the
 * current application config and its host property, listing status groups, sale-type criteria and
 * emplacement groups.
 */
package com.quanelor.localdatasource

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.data.listing.listingstatus.ListingStatusGrouping
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion
import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.data.search.suggestion.EmplacementGroupType
import com.quanelor.interactor.applicationconfig.impl.GetCurrentApplicationConfigInteractorImpl
import com.quanelor.interactor.applicationconfig.impl.SetCurrentApplicationConfigInteractorImpl
import com.quanelor.localdatasource.applicationconfig.ApplicationConfigLocalDataSourceImpl
import com.quanelor.localdatasource.listing.listingstatus.ListingStatusGroupLocalDataSourceImpl
import com.quanelor.localdatasource.listing.listingstatus.MemberListingStatusLocalDataSourceImpl
import com.quanelor.localdatasource.refvalues.SaleTypeSearchCriterionLocalDataSourceImpl
import com.quanelor.localdatasource.search.suggestion.emplacement.ClearAllEmplacementGroupsLocalDataSourceImpl
import com.quanelor.localdatasource.search.suggestion.emplacement.GetEmplacementGroupLocalDataSourceImpl
import com.quanelor.localdatasource.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSourceImpl
import com.quanelor.remotedatasource.listing.listingstatus.ListingStatusGroupRemoteEntityMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the ref values and login steps store, read back as the later jobs read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun currentApplicationConfigDefaultsToTheFirstSupportedAndPointsAtTheConfiguredHost() {
        val dataSource = ApplicationConfigLocalDataSourceImpl(context)
        val getCurrent = GetCurrentApplicationConfigInteractorImpl(dataSource)
        // While no supported configs are stored, reading the current config throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { getCurrent.execute() }

        dataSource.setSupportedConfigs(listOf(ApplicationConfig.GARVANOR))
        // With one supported config stored and none chosen, the current config is that first one.
        assertEquals(ApplicationConfig.GARVANOR, getCurrent.execute())
        SetCurrentApplicationConfigInteractorImpl(dataSource).execute(ApplicationConfig.MLS_TOUCH)
        // A config set explicitly replaces the default on the next read.
        assertEquals(ApplicationConfig.MLS_TOUCH, getCurrent.execute())

        // The system property overrides the config's host. It is cleared in finally, so later
        // tests see the host without the override even if the assertion fails.
        System.setProperty("garvanor.prodBaseHost", "http://127.0.0.1:8080")
        try {
            assertEquals("http://127.0.0.1:8080", ApplicationConfig.GARVANOR.prodBaseHost)
        } finally {
            System.clearProperty("garvanor.prodBaseHost")
        }
    }

    @Test
    fun listingStatusGroupingsResolveTheStoredGroupsByKey() {
        val groups = ListingStatusGroupLocalDataSourceImpl(context)
        val mapper = ListingStatusGroupRemoteEntityMapper()
        // The raw maps are in the server's shape: n is the key, l the label, c the colour,
        // shareable the flag, and v a list of status-key-to-label maps.
        groups.update(listOf(
            mapper.toEntity(mapOf("n" to "ACTIVE", "l" to "Active", "c" to "00FF00", "shareable" to true, "v" to listOf(mapOf("A" to "For sale", "U" to "Under offer")))),
            mapper.toEntity(mapOf("n" to "SOLD", "l" to "Sold", "v" to listOf(mapOf("S" to "Sold"))))))
        // Status key U belongs only to the ACTIVE group, so single returns that group with both of
        // its statuses, in their stored order.
        val active = groups.getFromStatusKeys(listOf("U")).single()
        assertEquals(listOf("For sale", "Under offer"), active.statuses.map { it.label })

        val members = MemberListingStatusLocalDataSourceImpl(context, groups)
        // The member grouping holds the stored groups, and reading it back resolves them with
        // their labels and shareable flag.
        members.update(listOf(ListingStatusGrouping("Mine", groups.getAll())))
        assertEquals(listOf("Active", "Sold"), members.getAll().single().groups.map { it.label })
        assertEquals(true, members.getAll().single().groups.first().isShareable)
    }

    @Test
    fun saleTypeCriteriaAreReplacedAsAWhole() {
        val dataSource = SaleTypeSearchCriterionLocalDataSourceImpl(context)
        dataSource.update(listOf(SaleTypeSearchCriterion.ShortSale("SS", "Short sale"), SaleTypeSearchCriterion.Foreclosure("FC", "Bank owned")))
        assertEquals(SaleTypeSearchCriterion.Foreclosure("FC", "Bank owned"), dataSource.getForeclosureSearchCriterion())

        // Each update replaces the whole stored list, so leaving the short sale out removes it.
        dataSource.update(listOf(SaleTypeSearchCriterion.Foreclosure("FC", "Bank owned")))
        assertNull(dataSource.getShortSaleSearchCriterion())
    }

    @Test
    fun emplacementGroupsAreFoundByIdUntilCleared() {
        UpdateAllEmplacementGroupsLocalDataSourceImpl(context).save(listOf(
            EmplacementGroup("1", EmplacementGroupType.AREA, "Areas", isMultipleSelection = true),
            EmplacementGroup("2", EmplacementGroupType.ZIP_CODE, "Zip codes")))
        val get = GetEmplacementGroupLocalDataSourceImpl(context)
        // A group is found by its id, and an unknown id returns null.
        assertEquals(EmplacementGroupType.ZIP_CODE, get.get("2")?.groupType)
        assertNull(get.get("3"))

        // Clearing removes every group, so an id found before now returns null.
        ClearAllEmplacementGroupsLocalDataSourceImpl(context).clear()
        assertNull(get.get("1"))
    }
}
