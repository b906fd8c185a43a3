package app.main

import net.dongliu.apk.parser.ApkFile
import java.io.File

/** The APK's binary AndroidManifest.xml decoded into XML text, or null when it has none. */
fun File.decodeSource(): String? = ApkFile(this).use { it.manifestXml }
