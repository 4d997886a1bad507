/*
 * Drives the app from Welcome to the home screen the way a person would, then records what home
 * shows. The loop asks AppHost for whichever activity was started next. It acts only on the guide
 * and the theme chooser and follows any other screen without input. Once home shows more than
 * three texts, its decor view is drawn into a bitmap and saved as a PNG.
 */
package com.telbetia.streaming.cast

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.ui.userguide.UserGuideActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): the backend stand-in and the app as its
 * host runs it, from the launcher on a fresh install. It follows the screens the app opens, taps
 * where a screen asks a person (Done on the guide; a theme, then Get started), and on the home
 * screen prints the screen's name and visible texts and writes target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        println("backend stand-in: ${AppHost.backend.baseUrl()}")
        var screen: Activity = AppHost.launch(WelcomeActivity::class.java).get()
        // Screens the when does not match, such as Welcome, need no input and are simply followed
        // to the next one.
        while (screen !is MainActivity) {
            when (screen) {
                is UserGuideActivity -> {
                    val done = screen.getString(R.string.done)
                    // NEXT is tapped until the localised Done text is visible, so the loop works
                    // for any number of guide pages.
                    while (done !in AppHost.visibleTexts(screen)) AppHost.tap(screen, "NEXT")
                    AppHost.tap(screen, done)
                }
                is ChooseModeActivity -> {
                    AppHost.tap(screen, R.id.iv_light_theme)
                    AppHost.tap(screen, R.id.btn_get_started)
                }
            }
            screen = AppHost.followAny()
        }
        // More than three visible texts is taken as the sign that home's content has loaded, not
        // just its frame.
        AppHost.waitUntil(timeoutMs = 5000) { AppHost.visibleTexts(screen).size > 3 }
        println("screen: ${screen.javaClass.simpleName}")
        AppHost.visibleTexts(screen).forEach { println("  $it") }

        val root = screen.window.decorView
        // With the xhdpi qualifier a dp is two pixels, so the 360dp-wide screen gives a
        // 720-pixel-wide image.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
