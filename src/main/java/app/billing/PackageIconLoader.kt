/*
 * Loads one package's icon through the helper's package manager, falling back to a bundled
 * drawable.
 */
package app.billing

import android.graphics.drawable.Drawable
import com.alretia.appcheckes.R

class PackageIconLoader(
    private val manager: PackageManagerHelper,
    private val packageName: String
) {
    /**
     * An unknown package, any thrown exception or a null applicationInfo all fall through to the
     * fallback, which !! asserts is non-null.
     */
    suspend fun load(): Drawable = try {
        manager.packageManager.getPackageInfo(packageName, 0)
            .applicationInfo?.loadIcon(manager.packageManager)
    } catch (e: Exception) {
        null
    } ?: manager.context.getDrawable(R.drawable.ic_fallback_icon)!!
}
