package app.billing

import android.graphics.drawable.Drawable

class PackageIconLoader(
    private val manager: ApiUsageRepository,
    private val packageName: String
) {
    /**
     * Any lookup failure or a missing applicationInfo falls back to the bundled icon, so this
     * never returns null.
     */
    suspend fun load(): Drawable = try {
        manager.packageManager.getPackageInfo(packageName, 0)
            .applicationInfo?.loadIcon(manager.packageManager)
    } catch (e: Exception) {
        null
    } ?: manager.context.getDrawable(R.drawable.ic_fallback_icon)!!
}
