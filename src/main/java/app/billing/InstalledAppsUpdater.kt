/*
 * Refreshes installed-app data by delegating to the helper's refresh call.
 */
package app.billing

class InstalledAppsUpdater(private val manager: PackageManagerHelper) {
    suspend fun update() {
        manager.refresh()
    }
}
