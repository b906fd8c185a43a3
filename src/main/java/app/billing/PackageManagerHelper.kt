package app.billing

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.data.AppEntity
import app.data.ListSynchronizer
import app.main.AndroidVersions
import app.model.Framework
import app.model.NamedSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.zip.ZipFile

/**
 * Reads the installed packages from the package manager and keeps the apps table in step with
 * them: a full scan through [updateInstalledApps], single packages through the receiver.
 */
class PackageManagerHelper(
    @JvmField val context: Context,
    val listSynchronizer: ListSynchronizer
) {
    val packageManager: PackageManager
        get() = context.packageManager

    /** Hears package installs, updates and removals; App registers it with [filter]. */
    @JvmField
    val receiver: Lazy<PackageUpdateReceiver> = lazy { PackageUpdateReceiver(this) }

    /**
     * Package broadcasts name the package in a package: URI, so without the data scheme below the
     * filter would match none of them.
     */
    @JvmField
    val filter: Lazy<IntentFilter> = lazy {
        IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
    }

    suspend fun refresh() = updateInstalledApps()

    /** Scans every installed package and syncs the apps table with the result. */
    suspend fun updateInstalledApps() {
        val startTime = System.currentTimeMillis()
        // Loading and mapping run on the default dispatcher; only the sync below runs on the
        // caller's context.
        val apps = withContext(Dispatchers.Default) {
            InstalledPackagesLoader(this@PackageManagerHelper).load().map(::toAppInfo)
        }
        // The synchronizer wraps sync in one Room transaction, so the table takes the whole scan
        // or none of it.
        listSynchronizer.sync(apps)
        Timber.d("updateInstalledApps: ${apps.size} apps in ${System.currentTimeMillis() - startTime} ms")
    }

    /** One row of the apps table for an installed package. */
    fun toAppInfo(pi: PackageInfo): AppEntity {
        val ai = pi.applicationInfo
        val libraries = pi.nativeLibraries
        // -1 stands for a missing ApplicationInfo; the major API is then -1 too, with no version
        // lookup.
        val targetApi = ai?.targetSdkVersion ?: -1
        return AppEntity(
            pi.packageName,
            ai?.loadLabel(packageManager)?.toString() ?: pi.packageName,
            ai?.loadDescription(packageManager)?.toString(),
            ai?.takeIf { it.category != ApplicationInfo.CATEGORY_UNDEFINED }
                ?.let { ApplicationInfo.getCategoryTitle(context, it.category)?.toString() },
            pi.versionName,
            pi.longVersionCode,
            pi.firstInstallTime,
            pi.lastUpdateTime,
            targetApi,
            if (targetApi == -1) -1 else AndroidVersions.INSTANCE.findVersion(targetApi).majorApi,
            ai?.minSdkVersion ?: -1,
            ai != null && ai.flags and ApplicationInfo.FLAG_SYSTEM != 0,
            Framework.values().firstOrNull { framework -> libraries.any { it.name.substringAfterLast('/') in framework.libraries } },
            is64Bit(ai, libraries),
            !pi.splitNames.isNullOrEmpty(),
            libraries.isNotEmpty(),
            installerOf(pi.packageName)
        )
    }

    /**
     * Any failure, such as a package removed between the scan and this lookup, yields a null
     * installer.
     */
    private fun installerOf(packageName: String): String? = try {
        // getInstallSourceInfo exists from API 30; older devices take the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Null means unknown: with no readable APK path the libraries say nothing about the ABI.
     */
    private fun is64Bit(ai: ApplicationInfo?, libraries: List<NamedSize>): Boolean? = when {
        ai?.sourceDir == null || !File(ai.sourceDir).canRead() -> null
        // Without native code the app runs in the device's preferred (64-bit when present) runtime.
        libraries.isEmpty() -> Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
        else -> libraries.any { lib -> ABIS_64.any { lib.name.startsWith("lib/$it/") } }
    }

    private companion object {
        /**
         * ABI directory names under lib/; a path such as lib/arm64-v8a/libfoo.so counts as 64-bit.
         */
        val ABIS_64 = listOf("arm64-v8a", "x86_64", "mips64", "riscv64")
    }
}

/**
 * The native libraries the package's APKs (base and splits) carry, as their `lib/<abi>/<file>`
 * path and size; empty when no APK can be read.
 */
val PackageInfo.nativeLibraries: List<NamedSize>
    get() {
        val ai = applicationInfo ?: return emptyList()
        // Base APK first, then splits; an APK that cannot be opened as a zip adds nothing instead
        // of failing the scan.
        return (listOfNotNull(ai.sourceDir) + ai.splitSourceDirs.orEmpty()).flatMap { path ->
            try {
                ZipFile(path).use { zip ->
                    zip.entries().asSequence()
                        .filter { !it.isDirectory && it.name.startsWith("lib/") && it.name.endsWith(".so") }
                        .map { NamedSize(it.name, it.size) }
                        .toList()
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
