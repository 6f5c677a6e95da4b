package com.dortavo.rmmanagement

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.dortavo.rmmanagement.models.MetaData
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.modules.SalesforceLoginActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.visits.VisitHelper
import com.dortavo.rmmanagement.stubs.server.StandInServer
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.PrefManager
import com.google.firebase.provider.FirebaseInitProvider
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the tests that run the app against the stand-in server: the server on the settings' port
 * holding the test's seed (src/test/resources/seeds/), the app's remembered state cleared, and the
 * start as the host runs it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest(private val seed: String) {
    private companion object {
        val CALM: Duration = Duration.ofMillis(150)
    }

    protected lateinit var server: StandInServer

    /** The seed file; the start overrides it. */
    protected open fun seedFile(): Path = Paths.get(javaClass.getResource("/seeds/$seed")!!.toURI())

    @Before
    fun startServer() {
        // The manifest's library providers, which Android creates at the start and Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dortavo.rmmanagement.firebaseinitprovider")
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortavo.rmmanagement.androidx-startup")
        } else WorkManager.getInstance(appInstance).run { cancelAllWork().result.get(); pruneWork().result.get() }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The app and its libraries keep these in objects that outlive one test's application.
        PrefManager.clearPrefs()
        VisitHelper.metadata = MetaData()
        DefaultLoader::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.set(DefaultLoader, null)
        // What a device has and Robolectric lacks: its ANDROID_ID (the app sends it as the device id).
        Settings.Secure.putString(appInstance.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c21d04e7b18")
        server = StandInServer.start(StandInServer.DEFAULT_PORT, seedFile())
    }

    /** Lets the test's last calls end here, so that no answer reaches the next test. */
    @After
    fun stopServer() {
        settle()
        server.stop()
    }

    /**
     * Runs the main looper until the app's calls to the server are answered and handled. The looper
     * and the calls must stay calm for [CALM] on end, so that a call the looper's last task made
     * has time to reach a dispatcher thread (one that a loaded machine is slow to wake).
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        var calmSince = System.nanoTime() - CALM.toNanos() / 2
        do {
            if (!looper.isIdle) calmSince = System.nanoTime()
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            if (!looper.isIdle || calling()) calmSince = System.nanoTime()
        } while (!(server.quietFor(300) && System.nanoTime() - calmSince > CALM.toNanos()) && System.nanoTime() < end)
    }

    /**
     * True while an OkHttp call is under way: its thread is named after the URL, or a dispatcher
     * thread runs that has taken the call up and not yet named itself (idle ones wait).
     */
    private fun calling() = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") || (it.name == "OkHttp Dispatcher" && it.state == Thread.State.RUNNABLE)
    }

    /** Starts the activity the app started last, as Android would, and returns it once settled. */
    fun <T : Activity> follow(type: Class<T>): T = followed(type).get()

    /** As [follow], but returns the activity's controller, for a test that recreates it. */
    fun <T : Activity> followed(type: Class<T>): ActivityController<T> {
        val intent = shadowOf(appInstance).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { settle() }
    }

    /** Lays the list out on a phone-wide screen [height] px tall (tall enough for the rows a test reads) and returns it. */
    fun laidOut(rv: RecyclerView, height: Int = 1920): RecyclerView = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** Taps the view and lets the app handle it. */
    fun View.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        settle()
    }

    /** The start: the login activity launched as the host launches it, then Home once signed in. */
    fun signIn(): MainActivity {
        Robolectric.buildActivity(SalesforceLoginActivity::class.java).setup()
        return follow(MainActivity::class.java)
    }
}
