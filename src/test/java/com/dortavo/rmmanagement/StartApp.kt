package com.dortavo.rmmanagement

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortavo.rmmanagement.modules.SalesforceLoginActivity
import com.dortavo.rmmanagement.modules.appInstance
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the stand-in server with its own seed (stubs/server/seed.json), the login
 * activity launched as the host launches it, each activity it starts followed; then prints the
 * texts the screen shows and writes a PNG of it (target/start.png). Not a test: run by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : StandInTest("") {
    override fun seedFile(): Path = Paths.get(System.getProperty("start.seed", "../stubs/server/seed.json"))

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SalesforceLoginActivity::class.java).setup().get()
        settle()
        while (true) {
            val intent = shadowOf(appInstance).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName} \"${activity.title}\"")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
