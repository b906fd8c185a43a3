/*
 * Holds the four navigation arguments of the per-API app list: a display title, a target API, and
 * a lower and an upper API bound. It converts them to and from a Bundle under the keys "title",
 * "targetApi", "minApi" and "maxApi". toBundle writes exactly the keys that fromBundle requires,
 * so a round trip with a non-null title gives an equal object. equals and hashCode cover all four
 * fields.
 */
package app.ui;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class AppsByApiArgs implements NavArgs {

    public final String title;

    public final int targetApi;

    public final int minApi;

    public final int maxApi;

    public AppsByApiArgs(String uiTitle, int apiLevel, int lowestApi, int highestApi) {
        this.title = uiTitle;
        this.targetApi = apiLevel;
        this.minApi = lowestApi;
        this.maxApi = highestApi;
    }

    public static final AppsByApiArgs fromBundle(Bundle bundle) {
        int targetApi;
        String title;
        // Sets the bundle's class loader to this class's loader before any value is read.
        bundle.setClassLoader(AppsByApiArgs.class.getClassLoader());
        // Each key is checked before it is read because Bundle.getInt returns 0 for a missing key,
        // which would look like a real value.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            // A title key that is present but holds null is rejected as well, because title is
            // non-null.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("targetApi")) {
            targetApi = bundle.getInt("targetApi");
        } else {
            throw new IllegalArgumentException("Required argument \"targetApi\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("minApi")) {
            throw new IllegalArgumentException("Required argument \"minApi\" is missing and does not have an android:defaultValue");
        }
        int minApi = bundle.getInt("minApi");
        if (!bundle.containsKey("maxApi")) {
            throw new IllegalArgumentException("Required argument \"maxApi\" is missing and does not have an android:defaultValue");
        }
        int maxApi = bundle.getInt("maxApi");
        // Checks run in field order, so when several keys are missing the exception names the
        // first of title, targetApi, minApi and maxApi.
        return new AppsByApiArgs(title, targetApi, minApi, maxApi);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putInt("targetApi", this.targetApi);
        bundle.putInt("minApi", this.minApi);
        bundle.putInt("maxApi", this.maxApi);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppsByApiArgs)) {
            return false;
        }
        AppsByApiArgs appsByApiArgs = (AppsByApiArgs) obj;
        if (!Intrinsics.areEqual(this.title, appsByApiArgs.title)) {
            return false;
        }
        if (this.targetApi != appsByApiArgs.targetApi) {
            return false;
        }
        if (this.minApi != appsByApiArgs.minApi) {
            return false;
        }
        if (this.maxApi == appsByApiArgs.maxApi) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the usual base-31 combination: with a title hash of 1, targetApi 30, minApi 21 and
        // maxApi 34 it computes ((1*31+30)*31+21)*31+34 = 59306.
        return Integer.hashCode(this.maxApi) + ((Integer.hashCode(this.minApi) + ((Integer.hashCode(this.targetApi) + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FragAppsByApiArgs(title=");
        builder.append(this.title);
        builder.append(", targetApi=");
        builder.append(this.targetApi);
        builder.append(", minApi=");
        builder.append(this.minApi);
        builder.append(", maxApi=");
        return builder.append(this.maxApi).append(')').toString();
    }
}
