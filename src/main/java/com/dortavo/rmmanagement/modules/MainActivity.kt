/*
 * Hosts a four-tab bottom navigation bar: three tabs swap cached fragments inside one container,
 * while the visits tab starts VisitMainActivity instead. On create it reads the starting screen
 * and any pending notification from the intent extras, then deletes the app's external data
 * folders except "lib", again on destroy. On resume it registers the user, then chains a metadata
 * fetch, pending-notification handling and an app update check, with a loader shown at
 * registration and hidden where that chain ends. Three flags decide whether onResume starts
 * registration or only refetches metadata, and the unread notification count sets a badge on the
 * notifications tab.
 */
package com.dortavo.rmmanagement.modules

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.AppUpdateDialog
import com.dortavo.rmmanagement.databinding.MainBinding
import com.dortavo.rmmanagement.models.AppUpdateInfo
import com.dortavo.rmmanagement.models.MetaData
import com.dortavo.rmmanagement.modules.home.HomeFragment
import com.dortavo.rmmanagement.modules.home.LeaderBoardMainFragment
import com.dortavo.rmmanagement.modules.home.MyTasksFragment
import com.dortavo.rmmanagement.modules.home.NotificationListFragment
import com.dortavo.rmmanagement.modules.visits.VisitHelper
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.NotificationHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MainActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    private lateinit var binding: MainBinding
    private var hasFragmentsInitialized = false
    /**
     * Cleared just before addUserInfo starts and set back to true in its callback, so a resume
     * during the request cannot start a second one.
     */
    private var shouldRegisterUser = true
    /**
     * Set only after a successful registration; afterwards onResume refetches metadata instead of
     * registering again.
     */
    private var hasUserBeenRegistered = false
    /**
     * Set to false when registration fails so onResume does not start another request while the
     * retry dialog is up; set back to true on success.
     */
    private var shouldCallUserInfoApi = true
    /**
     * Tab selected when the bar is first set up, taken from the launching intent and defaulting to
     * home.
     */
    private var screenToOpen = Screen.HOME_FRAGMENT

    /**
     * Fragments are created on first selection and kept, so loadFragment can show an existing
     * instance by tag instead of adding a new one.
     */
    private var homeFragment: HomeFragment? = null
    private var myTasksFragment: MyTasksFragment? = null
    private var notificationFragment: NotificationListFragment? = null
    private var leaderBoardFragment: LeaderBoardMainFragment? = null

    companion object {
        const val UPDATE_APP = 9999

        val TAG: String = MainActivity::class.java.simpleName
    }

    /**
     * position must match the order in which setupBottomNavigation adds the items, and tag is the
     * fragment manager tag used by loadFragment.
     */
    enum class Screen(val tag: String, val position: Int, val title: String) {
        HOME_FRAGMENT("HomeFragment", 0, "Home"),
        MY_VISIT("MyVisits", 1, "My Visits"),
        NOTIFICATIONS("NotificationListFragment", 2, "Notifications"),
        LEADER_BOARD_FRAGMENT("LeaderBoardMainFragment", 3, "Leaderboard");

        companion object {
            /**
             * Linear search over all values, returning null for a position with no screen, for
             * example 7.
             */
            fun get(position: Int): Screen? {
                for (type in values()) {
                    if (type.position == position) {
                        return type
                    }
                }

                return null
            }

            fun get(tag: String): Screen? {
                for (type in values()) {
                    if (type.tag == tag) {
                        return type
                    }
                }

                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Screen is an enum and so Serializable; a missing extra or a value of another type falls
        // back to home.
        intent?.extras?.let { extras ->
            screenToOpen = (extras.get("initialScreen") as? Screen) ?: Screen.HOME_FRAGMENT
            // Stored in NotificationHelper's shared state so processNotificationIfPresent can act
            // on it once user data is loaded.
            NotificationHelper.isNotificationPresent = extras.getBoolean("isNotificationPresent", false)
            if (NotificationHelper.isNotificationPresent){
                NotificationHelper.rmNotification = extras.getParcelable("rmNotification")
            }
        }

        initializeViews()
        clearApplicationData()
    }

    override fun onResume() {
        super.onResume()
        // The saved position never holds the visits tab, so coming back from VisitMainActivity
        // selects the last fragment tab instead of leaving visits selected.
        binding.bottomNavigationBar.setCurrentItem(
            PrefManager.selectedHomeTabPosition
        )
        // First resume registers the user; once registered, each resume retries the metadata call
        // until it has succeeded, for example after a failed fetch.
        if (!hasUserBeenRegistered) {
            if (shouldRegisterUser && shouldCallUserInfoApi) {
                shouldRegisterUser = false
                addUserInfo()
            }
        } else if (!VisitHelper.metadata.isMetaDataFilled) {
            getUserMetaData()
        }

        // Asks the visit screens to reload their lists and dashboard the next time they are shown.
        PrefManager.shouldRefreshVisitList = true
        PrefManager.shouldRefreshVisitDashboard = true
        PrefManager.isAddressPopUpViewed = false
    }

    override fun onDestroy() {
        super.onDestroy()

        clearApplicationData()

        // Cancels the MainScope, which stops the coroutine launched after registration if it is
        // still running.
        cancel()
    }

    override fun onBackPressed() {
        // Back from any tab other than home returns to home; only on home does it close the
        // activity.
        if (binding.bottomNavigationBar.currentItem == Screen.HOME_FRAGMENT.position) {
            super.onBackPressed()
        } else {
            binding.bottomNavigationBar.setCurrentItem(Screen.HOME_FRAGMENT.position)
        }
    }

    private fun initializeViews() {
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        val homeItem = AHBottomNavigationItem(Screen.HOME_FRAGMENT.title, R.drawable.tab_ic_home)
        val home = AHBottomNavigationItem(Screen.MY_VISIT.title, R.drawable.map)
        val notificationItem = AHBottomNavigationItem(Screen.NOTIFICATIONS.title, R.drawable.ic_notification)
        val leaderBoardItem = AHBottomNavigationItem(Screen.LEADER_BOARD_FRAGMENT.title, R.drawable.tab_ic_leaderboard)

        binding.bottomNavigationBar.addItem(homeItem)
        binding.bottomNavigationBar.addItem(home)
        binding.bottomNavigationBar.addItem(notificationItem)
        binding.bottomNavigationBar.addItem(leaderBoardItem)

        binding.bottomNavigationBar.accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        binding.bottomNavigationBar.inactiveColor = ContextCompat.getColor(this, R.color.colorGray500)
        binding.bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE)
        binding.bottomNavigationBar.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))

        val activity = this

        binding.bottomNavigationBar.setOnTabSelectedListener(
            object : AHBottomNavigation.OnTabSelectedListener {
                override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                    val screen = Screen.get(position)
                    activity.title = screen?.title
                    // The visits tab opens another activity rather than a fragment, so it is never
                    // saved as the tab to restore.
                    if(Screen.MY_VISIT.position != position) {
                        PrefManager.selectedHomeTabPosition = position;
                    }
                    if (position == Screen.HOME_FRAGMENT.position) {
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance()
                        }
                        activity.loadFragment(homeFragment!!, Screen.HOME_FRAGMENT.tag)
                    }
                    else if (position == Screen.MY_VISIT.position) {
                        val intent= Intent(this@MainActivity, VisitMainActivity::class.java)
                        startActivity(intent)
                        AnalyticsHelper.logEvent(AnalyticsEvent.BOTTOM_TAB_VISIT)
                    }
                    else if (position == Screen.NOTIFICATIONS.position) {
                        if (notificationFragment == null){
                            notificationFragment = NotificationListFragment.newInstance()
                        }
                        activity.loadFragment(notificationFragment!!, Screen.NOTIFICATIONS.tag)
                        // Asked to reload on every selection of the tab, including when the
                        // fragment already exists and is only shown again.
                        notificationFragment?.reloadData()
                    }
                    else if (position == Screen.LEADER_BOARD_FRAGMENT.position) {
                        if (leaderBoardFragment == null){
                            leaderBoardFragment = LeaderBoardMainFragment.newInstance()
                        }
                        activity.loadFragment(leaderBoardFragment!!, Screen.LEADER_BOARD_FRAGMENT.tag)
                    }

                    return true
                }
            }
        )

        // Set after the listener is attached so the starting screen is loaded through the same
        // listener as a user tap.
        binding.bottomNavigationBar.currentItem = screenToOpen.position

        hasFragmentsInitialized = true
    }

    /**
     * First call for a tag adds the fragment to the container; later calls find it by tag and, in
     * one transaction, show it and hide every other fragment the manager holds.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val sameFragment = supportFragmentManager.findFragmentByTag(tag)
        if (sameFragment != null) {
            val trans = supportFragmentManager.beginTransaction()

            for (it in supportFragmentManager.fragments) {
                if (it == sameFragment)
                    trans.show(it)
                else
                    trans.hide(it)
            }

            trans.commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }

    private fun addUserInfo() {
        // The loader is hidden at the end of this flow, either here on success or failure, or after
        // the metadata call.
        DefaultLoader.show(this)
        val activity = this
        UserRestUtils.addUserInfo(this) { isSuccess ->
            if (!isSuccess) {
                DefaultLoader.hide()
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("There seems to be a problem while process your information. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Retry runs the whole flow again, including showing the loader.
                            activity.addUserInfo()
                        } else {
                            // Declining the retry closes the activity.
                            activity.finish()
                        }
                    }
                    .show()

                activity.shouldCallUserInfoApi = false
            } else {
                // Waits 500 ms on the main looper and then launches the unread-count coroutine in
                // this activity's scope.
                Handler(Looper.getMainLooper()).postDelayed({
                        activity.launch {
                            activity.getUnreadNotificationCount()
                        }
                    },
                    500
                )

                // Counts successful registrations, so each resume that reaches this branch adds
                // one.
                PrefManager.loginCount = PrefManager.loginCount + 1
                // "NA" is treated as no stored FCM id; a fresh id is fetched and sent on only when
                // the fetch returns one.
                if (PrefManager.fcmRegistrationId == "NA") {
                    NotificationHelper.getFCMRegistrationId {
                        it?.let {
                            NotificationHelper.sendFCMIdToSource(it)
                        }
                    }
                }

                activity.shouldCallUserInfoApi = true
                activity.hasUserBeenRegistered = true

                AnalyticsHelper.logEvent(AnalyticsEvent.LOGGED_IN)

                // When metadata is still needed the loader stays visible and getUserMetaData hides
                // it; otherwise it is hidden here and the pending notification is handled now.
                if (!VisitHelper.metadata.isMetaDataFilled) {
                    activity.getUserMetaData()
                } else {
                    DefaultLoader.hide()
                    NotificationHelper.processNotificationIfPresent(activity)
                }

                PrefManager.VisitAdvanceFilter.clear()
            }

            // Runs after either outcome so that a later resume may start registration again if the
            // user is still not registered.
            activity.shouldRegisterUser = true
        }
    }

    /**
     * Hides the loader whatever the result, then stores the parsed metadata and user role on
     * success, and in every case handles any pending notification and checks for an app update.
     */
    private fun getUserMetaData() {
        val activity = this
        NetworkingUtils.commonApiHelper(
            this,
            ApiService.Factory.createV2().getMetaData()
        ) { isSuccess, response: JSONObject? ->
            DefaultLoader.hide()
            if (isSuccess && response != null) {
                val metaData = Gson().fromJson(response.toString(), MetaData::class.java)
                VisitHelper.metadata = metaData
                // Takes the name of the first role; getJSONObject and getJSONArray throw if user
                // or roles is missing, and getJSONObject(0) throws on an empty roles array.
                PrefManager.userRole = response.getJSONObject("user").getJSONArray("roles").getJSONObject(0).optString("name")
                // Set after the assignment because the flag lives on the newly parsed object,
                // which replaced the previous one.
                VisitHelper.metadata.isMetaDataFilled = true;
            }
            NotificationHelper.processNotificationIfPresent(activity)
            getAppUpdateInfo()
        }
    }

    private fun getAppUpdateInfo() {
        val activity = this
        NetworkingUtils.commonApiHelper(
            this,
            ApiService.Factory.createV2().getAppUpdateInfo()
        ) { isSuccess, response: JSONObject? ->
            if (isSuccess && response != null) {
                val appUpdateInfo = Gson().fromJson(response.toString(), AppUpdateInfo::class.java)
                // Compares the server's version name with the literal "2.6.5"; for example "2.10"
                // gives parts 2 = 2, then 10 > 6, so the dialog is shown.
                if (isNewerVersion(appUpdateInfo.androidVersionName, "2.6.5")) {
                    AppUpdateDialog(activity, appUpdateInfo).show()
                }
            }
        }
    }

    // Compares dotted version names part by part as numbers
    private fun isNewerVersion(version: String, current: String): Boolean {
        // Missing or non-numeric parts count as 0: "2.6" against "2.6.5" compares 0 with 5 in the
        // third part and returns false, and equal versions also return false.
        val versionParts = version.split(".")
        val currentParts = current.split(".")
        for (i in 0 until maxOf(versionParts.size, currentParts.size)) {
            val versionPart = versionParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val currentPart = currentParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (versionPart != currentPart) return versionPart > currentPart
        }
        return false
    }

    /**
     * Takes the parent of the external files directory and deletes each entry in it except the one
     * named "lib".
     */
    private fun clearApplicationData() {
        val cacheFilePath = appInstance.getExternalFilesDir(null).toString()
        val appDirectory = File(cacheFilePath).parent
        val cacheDirectory = File(appDirectory)

        if (cacheDirectory.exists()) {
            val allFiles = cacheDirectory.list()
            if (allFiles != null) {
                for (file in allFiles) {
                    if (file != "lib") {
                        deleteDir(File(cacheDirectory, file))
                    }
                }
            }
        }
    }

    /**
     * Deletes children depth first, because File.delete fails on a non-empty directory; the first
     * failed child stops the walk and returns false, leaving later entries in place.
     */
    private fun deleteDir(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.list()
            if (children != null) {
                for (child in children) {
                    if (!deleteDir(File(fileOrDirectory, child)))
                        return false
                }
            }
        }

        return fileOrDirectory.delete()
    }

    private fun setMockedUserCredentials() {
    }

    /**
     * Public entry point for setting the badge count on a given tab position.
     */
    fun setNotificationBadge(notificationCount: Int , tab: Int) {
        setBadge(notificationCount, tab)
    }

    /**
     * A count of zero or below clears the badge by setting an empty AHNotification; a positive
     * count shows the number.
     */
    private fun setBadge(badgeCount: Int, tab: Int) {
        if (badgeCount > 0) {
            createNotification(badgeCount, tab)
        } else {
            binding.bottomNavigationBar.setNotification(AHNotification(), tab)
        }
    }

    private fun createNotification(count: Int, tab: Int) {
        val notification = AHNotification.Builder()
            .setText(count.toString())
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTextColor(Color.WHITE)
            .build()
        binding.bottomNavigationBar.setNotification(notification, tab)
        // The background color is set again on the bar after setting the notification, matching
        // the color used in setupBottomNavigation.
        binding.bottomNavigationBar.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Runs the request on the Default dispatcher, and the callback puts the returned count on the
     * notifications tab badge through setNotificationBadge.
     */
    suspend fun getUnreadNotificationCount() {
        withContext(Dispatchers.Default) {
            NotificationHelper.getUnreadNotificationCount {
                setNotificationBadge(it, Screen.NOTIFICATIONS.position)
            }
        }
    }
}
