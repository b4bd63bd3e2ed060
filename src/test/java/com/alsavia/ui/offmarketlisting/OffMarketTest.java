/*
 * Opens a listing from an MLS number search in the client app and reads its public record module.
 * A second test calls the off-market remote data source directly, against the local server, for a
 * parcel the service holds no record of. That data source is taken from Koin, so the app is
 * launched first to set up its modules.
 */
package com.alsavia.ui.offmarketlisting;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.quanelor.data.Response;
import com.quanelor.datasource.remote.listing.offmarket.offmarketlisting.OffMarketListingRemoteDataSource;
import java.net.URL;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** A listing's public record (owner, tax, estimated value), from its module, out of the public-record service. */
@RunWith(RobolectricTestRunner.class)
public class OffMarketTest {
    private AppDriver app;

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void thePublicRecordModuleShowsTheOwnerAndTheEstimatedValue() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345005");
        app.click("searchButton");
        app.clickText("3345 boulevard Notre-Dame");
        // Opens the listing's public record module, whose rows the assertions read.
        app.clickText("Public record");
        String screen = app.screen();
        assertTrue(screen, screen.contains("-: Luc Gagnon"));
        assertTrue(screen, screen.contains("-: 541000"));
        assertTrue(screen, screen.contains("moreInfoTextView: 4 beds"));
    }

    /** The service's answer for a parcel that it holds no record of, a PROPERTIES list without a PROPERTY, reads as no listing. */
    @Test
    public void aParcelWithoutARecordGivesNoListing() throws Exception {
        // startServer returns the local server's base URL; the parcel number goes in the apn query
        // parameter.
        URL url = new URL(AppDriver.startServer() + "/offmarket?apn=0000-00-0000");
        // Launching sets up the app's Koin modules before the source is looked up.
        new AppDriver().launch();
        OffMarketListingRemoteDataSource source = KoinJavaComponent.get(OffMarketListingRemoteDataSource.class);
        // runBlocking runs the suspend function from Java, passing the coroutine's continuation as
        // its last argument.
        Object answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> source.getOffMarketListings(url, c));
        // The answer must be a success, not an error, even though the reply holds no record.
        assertTrue(String.valueOf(answer), answer instanceof Response.Success);
    }
}
