/*
 * Immutable value for one Android release: the API level where it starts, a full and a short
 * display name, and a drawable id. The two shorter constructors both pass through to the full one.
 * equals, hashCode and toString cover all four fields, the way a data class would.
 */
package app.main;

import androidx.annotation.DrawableRes;

import com.alretia.appcheckes.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AndroidVersionInfo {
    public final int majorApi;
    @NotNull
    public final String name;
    @NotNull
    public final String shortName;
    @DrawableRes
    public final int icon;

    public AndroidVersionInfo(int majorApi, @NotNull String name,
                       @NotNull String shortName, int icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        this.majorApi = majorApi;
        this.name = name;
        this.shortName = shortName;
        this.icon = icon;
    }

    /**
     * Uses the full name as the short name too, so (24, "Nougat", icon) gives shortName "Nougat".
     */
    AndroidVersionInfo(int majorApi, @NotNull String name, int icon) {
        this(majorApi, name, name, icon);
    }

    /**
     * Falls back to the generic unknown-API drawable when a release has no icon of its own.
     */
    AndroidVersionInfo(int majorApi, @NotNull String name, @NotNull String shortName) {
        this(majorApi, name, shortName, R.drawable.api_unknown);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVersionInfo)) {
            return false;
        }
        AndroidVersionInfo other = (AndroidVersionInfo) obj;
        return majorApi == other.majorApi && Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(shortName, other.shortName) && icon == other.icon;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order majorApi, name, shortName, icon, with 31 as the
        // multiplier. These are the same four fields that equals compares, so equal objects get
        // equal hashes.
        int result = Integer.hashCode(majorApi) * 31;
        result = (name.hashCode() + result) * 31;
        result = (shortName.hashCode() + result) * 31;
        return Integer.hashCode(icon) + result;
    }

    @Override
    public String toString() {
        return "VersionInfo(majorApi=" + majorApi + ", name=" + name + ", shortName=" + shortName
                + ", icon=" + icon + ')';
    }
}
