/*
 * Lists installed packages with flag 0, returning an empty list if the lookup throws.
 */
package app.billing

import android.content.pm.PackageInfo

class InstalledPackagesLoader(private val manager: PackageManagerHelper) {
    suspend fun load(): List<PackageInfo> = try {
        manager.packageManager.getInstalledPackages(0)
    } catch (e: Exception) {
        emptyList()
    }
}
