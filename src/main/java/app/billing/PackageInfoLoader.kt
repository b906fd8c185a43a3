/*
 * Looks up one package's info including its requested permissions; any exception, such as an
 * unknown package name, yields null instead.
 */
package app.billing

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class PackageInfoLoader(
    private val manager: PackageManagerHelper,
    private val packageName: String
) {
    suspend fun load(): PackageInfo? = try {
        manager.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
    } catch (e: Exception) {
        null
    }
}
