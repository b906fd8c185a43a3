package app.ui

import android.os.Bundle
import com.alretia.appchecker.ui.FragAppDetails

suspend fun FragAppDetails.showManifest() {
    // Nothing is shown when package info is unavailable; the dialog reads the manifest from the
    // public APK path.
    val pi = appDetailsViewModel.getPackageInfo() ?: return

    val fm = childFragmentManager
    val apkPath = pi.applicationInfo?.publicSourceDir

    // drop a source dialog that is still showing before opening a new one
    fm.findFragmentByTag("dlg_xml_source")?.let { old ->
        fm.beginTransaction().remove(old).commit()
    }
    // Reusing the same tag keeps the stale-dialog lookup above working.
    XmlSourceDialog().apply {
        arguments = Bundle().apply {
            putString("title", "AndroidManifest.xml")
            putString("path", apkPath)
        }
    }.show(fm, "dlg_xml_source")
}
