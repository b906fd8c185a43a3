/*
 * Computes one display string of an AppEntity when kotlin.Lazy first asks for it. The index picks
 * the field: 0 and 5 format dates, 1 and 2 the min API, 3 and 4 the target API.
 */
package app.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.main.AndroidVersions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Builds one of the display texts of an AppEntity, chosen by index
public final class AppEntityDisplay extends Lambda implements Function0 {
    /**
     * This fixed choice picks which switch case invoke runs for this instance.
     */
    public final int index;
    /**
     * This is typed Object and cast to AppEntity in every case, so any other type fails with a
     * ClassCastException on invoke.
     */
    public final Object entity;

    public AppEntityDisplay(int index, Object entity) {
        // Arity 0 matches Function0, the no-argument call that LazyKt.lazy makes.
        super(0);
        this.index = index;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        String unknown = "Unknown";
        switch (index) {
            case 0: {
                AppEntity app = (AppEntity) entity;
                // The date is formatted with the default locale when first requested. Lazy then
                // caches the string, so later locale changes are not reflected.
                return app.installedDate > 0L
                        ? SimpleDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, Locale.getDefault()).format(new Date(app.installedDate))
                        : unknown;
            }
            case 1: {
                AppEntity app = (AppEntity) entity;
                // For example, minApi 21 gives the version name followed by " (21)", while -1
                // gives "Unknown".
                return app.minApi != -1 ? AndroidVersions.INSTANCE.getVersionName(app.minApi) + " (" + app.minApi + ")" : unknown;
            }
            case 2: {
                AppEntity app = (AppEntity) entity;
                return app.minApi != -1 ? AndroidVersions.INSTANCE.getVersionName(app.minApi) : unknown;
            }
            case 3: {
                AppEntity app = (AppEntity) entity;
                return app.targetApi != -1 ? AndroidVersions.INSTANCE.getVersionName(app.targetApi) + " (" + app.targetApi + ")" : unknown;
            }
            case 4: {
                AppEntity app = (AppEntity) entity;
                return app.targetApi != -1 ? AndroidVersions.INSTANCE.getVersionName(app.targetApi) : unknown;
            }
            case 5: {
                AppEntity app = (AppEntity) entity;
                // Like case 0, values of 0 or less count as unset and give "Unknown".
                return app.lastUpdated > 0L
                        ? SimpleDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, Locale.getDefault()).format(new Date(app.lastUpdated))
                        : unknown;
            }
            default:
                throw new NullPointerException();
        }
    }
}
