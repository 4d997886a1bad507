/*
 * Opens four screens directly after a guest sign-in and checks that each shows its content.
 * Category and listing wait for the backend's rows to arrive, while top-up and downloads check
 * views that need no data. Top-up and downloads are started with FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when the starting context is not an activity.
 */
package com.telbetia.streaming.cast.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity
import com.telbetia.streaming.cast.ui.topup.TopUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens the first commit lacked, each with its real layout and the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class NewScreensTest {
    /**
     * Every screen here expects a signed-in guest session, made afresh before each test.
     */
    @Before
    fun signIn() {
        AppHost.signInAsGuest()
    }

    @Test
    fun categoryShowsTheProvidersNameAndItsRows() {
        // The id 1 and the title are passed to start. The title must reach the action bar, while
        // "New Movies" only appears once the category's rows are loaded.
        val screen = AppHost.open(CategoryActivity::class.java) { CategoryActivity.start(it, 1, "Golden Reel") }
        AppHost.waitUntil { "New Movies" in AppHost.visibleTexts(screen) }
        assertEquals("Golden Reel", screen.supportActionBar!!.title)
    }

    @Test
    fun listingShowsTheCategorysTitles() {
        val screen = AppHost.open(ListingActivity::class.java) {
            ListingActivity.start(it, "listing/categories/1/assets?page=1", "New Movies", false)
        }
        // A non-empty adapter shows that the listing path was fetched and its titles bound.
        AppHost.waitUntil { screen.findViewById<RecyclerView>(R.id.phl_content_listing_view).adapter!!.itemCount > 0 }
        assertEquals("New Movies", screen.supportActionBar!!.title)
    }

    @Test
    fun topUpShowsTheAccountAndThePinField() {
        val screen = AppHost.open(TopUpActivity::class.java) { it.startActivity(android.content.Intent(it, TopUpActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
        assertTrue(screen.findViewById<View>(R.id.edt_pin_number).isShown)
        assertTrue(screen.findViewById<View>(R.id.btn_top_up).isShown)
    }

    @Test
    fun downloadsShowTheEmptyPanelWithoutDownloads() {
        val screen = AppHost.open(DownloadVideoActivity::class.java) { it.startActivity(android.content.Intent(it, DownloadVideoActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
        // waitUntil polls because the panel need not be shown right after the screen opens, unlike
        // the top-up views checked at once above.
        AppHost.waitUntil { screen.findViewById<View>(R.id.rl_movies_not_found).isShown }
    }
}
