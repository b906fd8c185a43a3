/*
 * Reacts to package broadcasts by reloading the installed package list off the main thread and
 * checking whether the named package is in it. A found package is converted to app info and added
 * to the helper's list synchronizer; a missing one, e.g. after removal, makes the synchronizer
 * notify the user with that name.
 */
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PackageUpdateReceiver(private val manager: PackageManagerHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Package broadcasts carry a package: URI whose scheme-specific part is the name; intents
        // without data are ignored.
        val packageName = intent.data?.encodedSchemeSpecificPart ?: return
        Timber.d("Package updated: $packageName")

        CoroutineScope(Dispatchers.IO).launch {
            val installedPackages = withContext(Dispatchers.Default) {
                InstalledPackagesLoader(manager).load()
            }
            val updatedPackage = installedPackages.find { it.packageName == packageName }
            if (null != updatedPackage) {
                manager.listSynchronizer.addItems(listOf(manager.toAppInfo(updatedPackage)))
            } else {
                manager.listSynchronizer.notifyUser(packageName)
            }
        }
    }
}
