/*
 * Drives the app the way a device would and records what it shows. start() sets up the backend and
 * the first activity, then follows the next activity it starts. run() advances the main looper in
 * 50 ms slices. show() prints each Compose root's semantic text and saves a PNG of the decor view.
 */
package com.fenrelia.consumer

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import com.fenrelia.consumer.stubs.backend.BackendStandIn
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"), not a test: pom.xml keeps it out of the test run, and
 * `mvn -B test -Dtest=StartApp` runs it. It does the host's part: starts the backend stand-in,
 * points the app at it, starts Firebase's init provider, launches the launcher activity under
 * Robolectric the way Android would, lets it run, follows the activity it starts, and for each
 * screen prints the text it shows and writes a screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backendUrl = startBackend()
        // Set before MainActivity is built below, so the property already exists when the app
        // starts up.
        System.setProperty("fenrelia.backend.url", backendUrl)
        println("start: backend stand-in at $backendUrl")
        // Android starts the manifest's content providers before the app's activities.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.fenrelia.consumer.firebaseinitprovider")

        // setup() drives the activity through create, start, resume and visible, as a launcher
        // start would.
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(Duration.ofMillis(500))
        show(activity, "1-splash")

        // The splash waits 1.5 s, then opens the login or the home screen.
        val deadline = System.currentTimeMillis() + 15_000
        // Polls in 100 ms looper steps plus a 50 ms real sleep until a started activity is
        // recorded, giving up after 15 s of wall time. If none comes, MainActivity is shown again
        // as step 2.
        while (System.currentTimeMillis() < deadline) {
            run(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                // The started intent names the class; building the activity from that intent hands
                // it the extras the splash put there.
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                break
            }
            Thread.sleep(50)
        }
        run(Duration.ofMillis(1000))
        show(activity, "2-" + activity.javaClass.simpleName)
    }

    /** Lets the main looper run for the given time, as the device's would. */
    private fun run(time: Duration) {
        // Advancing in slices lets posted work see time pass in steps, and the 10 ms real sleep
        // gives background threads a chance to run. A time that is not a multiple of 50
        // overshoots: 120 ms runs 150.
        val step = Duration.ofMillis(50)
        var left = time
        while (!left.isNegative && !left.isZero) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(10)
            left = left.minus(step)
        }
    }

    private fun show(activity: Activity, name: String) {
        println("start: ---- $name (${activity.javaClass.name}) ----")
        composeRoots(activity.window.decorView).forEach { root ->
            printNode(root.semanticsOwner.unmergedRootSemanticsNode, "")
        }
        val dir = File("target/start").apply { mkdirs() }
        val file = File(dir, "$name.png")
        file.outputStream().use {
            activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("start: screenshot $file")
    }

    /**
     * Walks the view tree depth first and stops at each ViewRootForTest, collecting them in child
     * order.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printNode(node: SemanticsNode, indent: String) {
        // Joins a node's text, edited text and bracketed content descriptions; a button with text
        // "Login" and description "arrow" prints "Login [arrow]".
        val texts = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }).toMutableList()
        texts.removeAll { it.isBlank() }
        // Only nodes that printed something indent their children, so wrapper nodes without text
        // don't deepen the output.
        val next = if (texts.isNotEmpty()) {
            println("start: $indent${texts.joinToString(" ")}")
            "$indent  "
        } else {
            indent
        }
        node.children.forEach { printNode(it, next) }
    }

    private fun startBackend(): String = BackendStandIn.start().url
}
