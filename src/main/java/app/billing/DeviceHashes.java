/*
 * Holds a fixed list of seven 32-character hexadecimal strings, built from constants in the
 * constructor.
 */
package app.billing;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeviceHashes {
    public final List<String> deviceHashes;

    public DeviceHashes(AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        // The list has a fixed size, so entries cannot be added or removed at runtime.
        this.deviceHashes = CollectionsKt.listOf(new String[]{"B94C404789F409229FF3B4C70271D76F",
                "7C4FF5E19C68826634E58FD68DC3E8D6",
                "FEC5FB016E879A4FE934E9B94764198C",
                "43F19BA76B0A8B634C21055E8BE44F14",
                "451D67FA9A0149617BEDE4F6FD16D689",
                "8501ABDD3D1D47CBAAA039B62CD11BA2",
                "B3EEABB8EE11C2BE770B684D95219ECB"});
    }
}
