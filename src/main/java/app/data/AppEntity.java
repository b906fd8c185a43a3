/*
 * Immutable record of one installed app as read from the database, with six lazily built display
 * strings. Each Lazy wraps an AppEntityDisplay that gets this entity and a case index, and it
 * formats the matching field only on first access. Equality and hashing cover the seventeen
 * constructor values and ignore the lazy texts.
 */
package app.data;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.model.Framework;

import java.util.Objects;

public final class AppEntity {

    /**
     * hashCode calls packageName.hashCode() with no null check, unlike the other reference fields,
     * so the entity needs a non-null package name before it is hashed.
     */
    public final String packageName;

    public final String label;
    public final String description;
    public final String category;
    public final String versionName;
    public final long versionCode;

    /**
     * AppEntityDisplay passes this to new Date as epoch milliseconds, and any value of 0 or less
     * is shown as "Unknown".
     */
    public final long installedDate;

    public final long lastUpdated;

    /**
     * A value of -1 makes both target API texts read "Unknown".
     */
    public final int targetApi;

    /**
     * The statistics queries group and order by this column.
     */
    public final int targetApiMajor;

    /**
     * A value of -1 makes both min API texts read "Unknown".
     */
    public final int minApi;

    public final boolean isSystem;
    public final Framework framework;
    /**
     * This field has three states: null when the column is null, otherwise true or false.
     */
    public final Boolean is64Bit;
    public final boolean isAppBundle;
    public final boolean hasNativeLibs;
    public final String installingPackageName;

    /**
     * No value is checked or changed. Fields keep exactly what the caller passes, nulls included.
     */
    public AppEntity(String packageName, String label, String description, String category, String versionName, long versionCode, long installedDate, long lastUpdated, int targetApi, int targetApiMajor, int minApi, boolean isSystem, Framework framework, Boolean is64Bit, boolean isAppBundle, boolean hasNativeLibs, String installingPackageName) {
        this.packageName = packageName;
        this.label = label;
        this.description = description;
        this.category = category;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installedDate = installedDate;
        this.lastUpdated = lastUpdated;
        this.targetApi = targetApi;
        this.targetApiMajor = targetApiMajor;
        this.minApi = minApi;
        this.isSystem = isSystem;
        this.framework = framework;
        this.is64Bit = is64Bit;
        this.isAppBundle = isAppBundle;
        this.hasNativeLibs = hasNativeLibs;
        this.installingPackageName = installingPackageName;
    }

    // Display texts are computed lazily on first access
    public final Lazy installedDateText = LazyKt.lazy(new AppEntityDisplay(0, this));
    /**
     * The indices map as follows: 5 formats lastUpdated, 3 and 4 give the target API with and
     * without its number, and 1 and 2 do the same for minApi. These initializers run before the
     * constructor body assigns the fields, which is harmless because the fields are read only on
     * first access.
     */
    public final Lazy lastUpdatedText = LazyKt.lazy(new AppEntityDisplay(5, this));
    public final Lazy targetApiLabel = LazyKt.lazy(new AppEntityDisplay(3, this));
    public final Lazy targetApiName = LazyKt.lazy(new AppEntityDisplay(4, this));
    public final Lazy minApiLabel = LazyKt.lazy(new AppEntityDisplay(1, this));
    public final Lazy minApiName = LazyKt.lazy(new AppEntityDisplay(2, this));

    /**
     * Reference fields go through Objects.equals, so two nulls match. Framework is compared by
     * reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppEntity)) return false;
        AppEntity appEntity = (AppEntity) o;
        if (!Objects.equals(packageName, appEntity.packageName)) return false;
        if (!Objects.equals(label, appEntity.label)) return false;
        if (!Objects.equals(description, appEntity.description)) return false;
        if (!Objects.equals(category, appEntity.category)) return false;
        if (!Objects.equals(versionName, appEntity.versionName)) return false;
        if (versionCode != appEntity.versionCode) return false;
        if (installedDate != appEntity.installedDate) return false;
        if (lastUpdated != appEntity.lastUpdated) return false;
        if (targetApi != appEntity.targetApi) return false;
        if (targetApiMajor != appEntity.targetApiMajor) return false;
        if (minApi != appEntity.minApi) return false;
        if (isSystem != appEntity.isSystem) return false;
        if (framework != appEntity.framework) return false;
        if (!Objects.equals(is64Bit, appEntity.is64Bit)) return false;
        if (isAppBundle != appEntity.isAppBundle) return false;
        if (hasNativeLibs != appEntity.hasNativeLibs) return false;
        return Objects.equals(installingPackageName, appEntity.installingPackageName);
    }

    /**
     * This hashes the same seventeen values as equals, in the same order, so equal entities get
     * equal hashes. Booleans add 1 or 0, and nullable fields add 0 when null.
     */
    @Override
    public int hashCode() {
        int result = packageName.hashCode();
        result = 31 * result + (label == null ? 0 : label.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (category == null ? 0 : category.hashCode());
        result = 31 * result + (versionName == null ? 0 : versionName.hashCode());
        result = 31 * result + Long.hashCode(versionCode);
        result = 31 * result + Long.hashCode(installedDate);
        result = 31 * result + Long.hashCode(lastUpdated);
        result = 31 * result + targetApi;
        result = 31 * result + targetApiMajor;
        result = 31 * result + minApi;
        result = 31 * result + (isSystem ? 1 : 0);
        result = 31 * result + (framework == null ? 0 : framework.hashCode());
        result = 31 * result + (is64Bit == null ? 0 : is64Bit.hashCode());
        result = 31 * result + (isAppBundle ? 1 : 0);
        result = 31 * result + (hasNativeLibs ? 1 : 0);
        result = 31 * result + (installingPackageName == null ? 0 : installingPackageName.hashCode());
        return result;
    }

    /**
     * The text lists only the stored fields, and the lazy display texts are neither included nor
     * triggered.
     */
    @Override
    public String toString() {
        return "AppEntity(packageName=" + packageName + ", label=" + label + ", description=" + description + ", category=" + category + ", versionName=" + versionName + ", versionCode=" + versionCode + ", installedDate=" + installedDate + ", lastUpdated=" + lastUpdated + ", targetApi=" + targetApi + ", targetApiMajor=" + targetApiMajor + ", minApi=" + minApi + ", isSystem=" + isSystem + ", framework=" + framework + ", is64Bit=" + is64Bit + ", isAppBundle=" + isAppBundle + ", hasNativeLibs=" + hasNativeLibs + ", installingPackageName=" + installingPackageName + ')';
    }


}
