/*
 * Drives the real app under Robolectric from tests. The lazy backend starts on first use and
 * writes its URL to the cast.server system property. newDevice touches it first, so the property
 * is set before any screen starts. Launched controllers are recorded so closeScreens can tear them
 * down, newest first. Flows are followed by polling for the next started activity's intent and
 * launching it. waitUntil alternates between idling the main looper and short sleeps, so
 * background threads make progress. tap and the view walkers look only at what a person could see.
 */
package com.telbetia.streaming.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.Backend
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app as Robolectric hosts it, against one backend stand-in per test JVM: the setting
 * points the app at it, each test gets its own device id, and screens are followed as the app
 * starts them.
 */
object AppHost {
    /**
     * Started once per JVM, because the object is a singleton and the delegate is lazy. Every test
     * shares this instance.
     */
    val backend: Backend by lazy {
        Backend.start().also { System.setProperty("cast.server", it.baseUrl()) }
    }
    private val devices = AtomicInteger()

    /** A new installation: its own Android id, so the stand-in sees a new device. */
    fun newDevice(context: Context = RuntimeEnvironment.getApplication()): String {
        // Read only for its side effect: it forces the lazy backend to start and publish its URL.
        backend
        // A counter is added to nanoTime so two calls in the same nanosecond still get different
        // ids, for example device-123-1 and device-123-2.
        val id = "device-${System.nanoTime()}-${devices.incrementAndGet()}"
        // Robolectric lets the test write the secure setting, so the app reads this value as its
        // ANDROID_ID.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)
        return id
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        // setup() takes the activity through create, start, resume and visible. The controller is
        // then recorded for closeScreens.
        return controller.setup().also { launched += it }
    }

    /**
     * Closes the screens a test left open (Robolectric never does), so their players,
     * timers and requests stop instead of running on into the next test.
     */
    fun closeScreens() {
        // Newest first, as a back stack unwinds. runCatching stops one failing teardown from
        // skipping the rest.
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

    /**
     * The app's own start on a fresh install, up to the user guide: update check, failed network
     * login, guest account registered and signed in.
     */
    fun signInAsGuest(): ActivityController<UserGuideActivity> {
        launch(WelcomeActivity::class.java)
        return follow(UserGuideActivity::class.java)
    }

    /**
     * The rest of the start on a fresh install up to home, as a person goes: the guide paged
     * through to Done, the light theme and Get started; the launcher then goes home.
     */
    fun goHome(guide: ActivityController<UserGuideActivity> = signInAsGuest()): ActivityController<MainActivity> {
        val screen = guide.get()
        val done = screen.getString(R.string.done)
        // Taps NEXT until the Done label is shown. If NEXT is ever missing first, tap fails and
        // lists the texts it found.
        while (done !in visibleTexts(screen)) tap(screen, "NEXT")
        tap(screen, done)
        val mode = follow(ChooseModeActivity::class.java).get()
        tap(mode, R.id.iv_light_theme)
        tap(mode, R.id.btn_get_started)
        // The choose-mode step starts WelcomeActivity again, and WelcomeActivity then starts
        // MainActivity.
        follow(WelcomeActivity::class.java)
        return follow(MainActivity::class.java)
    }

    /** Starts a screen the way the app's own callers do, and returns it once it is up. */
    fun <T : Activity> open(type: Class<T>, start: (Context) -> Unit): T {
        start(RuntimeEnvironment.getApplication())
        return follow(type).get()
    }

    /**
     * The application cast to Flow. Tests reach dataManagerInterface and appComponent through it.
     */
    val app: Flow get() = RuntimeEnvironment.getApplication() as Flow

    /** Runs a Room query off the main thread, as the app does, and returns its result. */
    fun <T : Any> query(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()

    /** The access token stored for the signed-in user, once the app has written it. */
    fun storedToken(): String {
        val uid = app.dataManagerInterface.preference.user
        var token = ""
        // Retries until the credential row exists and holds a non-empty token. A missing row
        // throws inside runCatching and counts as an empty token.
        waitUntil { token = runCatching { query(app.dataManagerInterface.localStorage.database().credentialDAO().findByUID(uid)).accessToken }.getOrDefault(""); token.isNotEmpty() }
        return token
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // The deadline is checked before each idle, so a condition still false at the deadline
            // fails with IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // idleFor moves the paused main looper's clock forward 50 ms and runs the tasks that
            // fall due. The real sleep gives io-thread work time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Waits for the app to start an activity, and launches it as the system would. */
    fun <T : Activity> follow(type: Class<T>, timeoutMs: Long = 15000): ActivityController<T> {
        var next: Intent? = null
        waitUntil(timeoutMs) {
            // nextStartedActivity removes the intent as it returns it, so each started activity is
            // followed at most once.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        // If a different screen was started, the check fails and names both classes.
        check(next!!.component?.className == type.name) { "started ${next!!.component?.className}, not ${type.name}" }
        return launch(type, next)
    }

    /** Waits for the app to start any activity, and launches it as the system would. */
    fun followAny(timeoutMs: Long = 15000): Activity {
        var next: Intent? = null
        waitUntil(timeoutMs) {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        // The class is loaded by name from the intent's component, for steps where the test cannot
        // know which screen comes next.
        return launch(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next).get()
    }

    /** A person's tap on the shown view with this text. */
    fun tap(activity: Activity, text: String) {
        // Matches the first shown TextView, including buttons, whose text is exactly equal, so
        // "NEXT" does not match "Next".
        val view = shown(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }
        checkNotNull(view) { "no \"$text\" on ${activity.javaClass.simpleName}: ${visibleTexts(activity)}" }.performClick()
    }

    /** A person's tap on the view with this id. */
    fun tap(activity: Activity, id: Int) {
        // findViewById also finds hidden views, so unlike the text tap this one does not require
        // the view to be shown.
        checkNotNull(activity.findViewById<View>(id)) { "no view ${activity.resources.getResourceName(id)}" }.performClick()
    }

    /** Every view under root, shown or not. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The shown views under root. */
    fun shown(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()

    /** The texts a person would see under root (a screen, a dialog's window, a list). */
    fun visibleTexts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The texts a person would see on the activity's screen. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)
}
