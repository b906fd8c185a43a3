package com.alretia.appchecker

import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alretia.appcheckes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dialogs of the details screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailsDialogsTest {
    private lateinit var window: MainWindow

    private fun openGammaGame() {
        window = MainWindow()
        window.activity.findViewById<RecyclerView>(R.id.recycler)!!.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        window.idle()
    }

    private fun dialogRows(button: Int): List<String> {
        window.activity.findViewById<TextView>(button)!!.performClick()
        window.idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(androidx.appcompat.R.id.select_dialog_listview)
            ?: return emptyList()
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    @Test
    fun theBundleDialogListsTheSplitApks() {
        openGammaGame()
        val rows = dialogRows(R.id.btnAppBundle)
        assertEquals(listOf("config.arm64_v8a", "config.xxhdpi"), rows.map { it.substringBefore('\n') }.sorted())
    }

    @Test
    fun theNativeLibrariesDialogListsTheLibraries() {
        openGammaGame()
        val rows = dialogRows(R.id.btnNativeLibs)
        assertEquals(setOf("lib/arm64-v8a/libflutter.so", "lib/arm64-v8a/libapp.so"), rows.map { it.substringBefore('\n') }.toSet())
        assertTrue(rows.all { it.endsWith("1.0 KiB") })
    }

    @Test
    fun thePermissionsDialogSaysWhenNoneAreRequested() {
        openGammaGame()
        window.activity.findViewById<TextView>(R.id.btnPermissions)!!.performClick()
        window.idle()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("This app requests no permissions.", message)
    }
}
