/*
 * Exercises the Room DAOs of FlowDatabase against a real database file built for each test.
 * Main-thread queries are allowed so that inserts run on the test thread and Rx results can be
 * read with blockingGet. A plain Application replaces the app class, so none of the app's startup
 * runs. Each test writes rows, then reads them back through the DAO queries, checking ordering,
 * updates and what empty tables return.
 */
package com.telbetia.streaming.cast.data

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.telbetia.streaming.cast.data.database.dao.FlowDatabase
import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.database.entity.Search
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowDatabaseTest {
    private lateinit var db: FlowDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FlowDatabase::class.java, "test.db")
            .allowMainThreadQueries().build()
    }

    /**
     * The database has a fixed file name, so it is closed after every test.
     */
    @After
    fun close() = db.close()

    @Test
    fun credentialIsFoundByUidAndItsTokenUpdated() {
        val dao = db.credentialDAO()
        // validateCredential gives 0 on an empty table, and later gives 1 even though two rows are
        // stored by then.
        assertEquals(0, dao.validateCredential().blockingGet())
        dao.insert(Credential().apply { uid = "u1"; accessToken = "t1" })
        dao.insert(Credential().apply { uid = "u2"; accessToken = "t2" })
        // The update is keyed by uid, so only u2's token changes while u1 keeps t1, as the next
        // two asserts check.
        dao.updateAccessToken("u2", "t3", "now")

        assertEquals("t1", dao.findByUID("u1").blockingGet().accessToken)
        assertEquals("t3", dao.findByUID("u2").blockingGet().accessToken)
        assertEquals(1, dao.validateCredential().blockingGet())
        dao.deleteAll()
        // After deleteAll, the Single lookup finds no row and errors with EmptyResultSetException
        // instead of emitting a value.
        assertTrue(dao.findByUID("u1").test().errors().single() is EmptyResultSetException)
    }

    @Test
    fun searchHistoryIsNewestFirstWithoutRepeats() {
        val dao = db.searchDAO()
        // "two" is inserted twice, yet both queries below return it once, with the last-inserted
        // value first.
        listOf("one", "two", "two", "three").forEach { dao.insert(Search().apply { value = it; createdAt = "now" }) }

        assertEquals(listOf("three", "two", "one"), dao.getValue().blockingGet())
        assertEquals(listOf("three", "two", "one"), dao.getAll().blockingGet().map { it.value })
        dao.deleteAll()
        assertTrue(dao.getValue().blockingGet().isEmpty())
    }

    @Test
    fun playBackRowsReadBackAndResumePointsUpdate() {
        val dao = db.playBackContinueDAO()
        dao.insert(PlayBack().apply { contentId = 7; episodeId = 70; name = "Movie"; landscapePosterImageUrl = "l.jpg"; position = 5000; duration = 60000; visible = 1 })
        dao.insert(PlayBack().apply { contentId = 8; episodeId = 81; name = "Series"; vodType = 2; visible = 1 })
        // The update is keyed by episode id 70, and the new position 9000 shows up on content 7's
        // row.
        dao.updatePlayBackEpisode(70, 9000, "later")

        // Content 8 comes before 7, although 7 was inserted first and updated last.
        assertEquals(listOf(8, 7), dao.getAllPlayBack().blockingGet().map { it.contentId })
        val movie = dao.findByContentId(7).blockingGet()
        assertEquals(9000L, movie.position)
        assertEquals("l.jpg", movie.landscapePosterImageUrl)
        assertEquals(81, dao.getLastPlayedEpisodeId(8).blockingGet())
        // The count queries give 1 for a stored episode id and 0 for content 9, which was never
        // inserted.
        assertEquals(1, dao.countPlayBackEpisode(70))
        assertEquals(0, dao.countPlayBackContent(9))
    }
}
