package com.dortavo.rmmanagement.modules.home

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.MainActivity

/** The home seed (home.json) and the views the Home tests reach for. */
abstract class HomeTestBase : StandInTest("home.json") {

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** Selects a bottom tab as a tap does. */
    fun MainActivity.openTab(screen: MainActivity.Screen) {
        v<AHBottomNavigation>(R.id.bottomNavigationBar).currentItem = screen.position
        settle()
    }

    /** The intent as another activity gets it from Android: a copy through a Parcel (Robolectric hands over the same objects). */
    fun Intent.parceled(): Intent {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** Lays the list out on a phone-sized screen and returns the row at the position. */
    fun RecyclerView.row(position: Int): View = laidOut(this, 4000).findViewHolderForAdapterPosition(position)!!.itemView
}
