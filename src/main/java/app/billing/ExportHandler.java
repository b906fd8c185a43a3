/*
 * Turns a list of app records into CSV text and shares it on the main thread. shareCsv builds the
 * header and one row per AppEntity on the caller's dispatcher, escaping text columns through
 * csvField. It then switches to Dispatchers.Main through withContext, running a ShareCsvCoroutine
 * that carries the finished string. The constructor keeps the context, preferences and DAO, and
 * sets up a supervisor scope on the default dispatcher.
 */
package app.billing;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.data.AppEntity;
import app.data.AppFilterDao;

import java.util.List;
import java.util.Locale;
import java.util.Objects;


public final class ExportHandler {
    public final Context context;
    public final AppPreferences prefs;
    public final AppFilterDao dao;

    public final CoroutineScope scope;

    public ExportHandler(Context context, AppPreferences prefs, AppFilterDao dao) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.context = context;
        this.prefs = prefs;
        this.dao = dao;
        // SupervisorJob stops one failed child coroutine from cancelling the scope or its other
        // children.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    // Quotes a field that holds a comma, a quote or a line break, doubling its quotes (RFC 4180)
    static String csvField(Object value) {
        String text = String.valueOf(value);
        // The (?s) flag lets the dot match line breaks, so a value containing a newline is still
        // caught. For example the value a"b,c comes out as "a""b,c" inside quotes, while abc
        // passes through unchanged; a null value becomes the text null.
        return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    // Builds a CSV of the given apps and shares it from the main dispatcher
    public static final Object shareCsv(ExportHandler exporter, List apps, Continuation completion) {
        Objects.requireNonNull(exporter);
        StringBuilder sb = new StringBuilder();
        // Ten column names, matching the ten placeholders and ten arguments in the row format
        // below, so adding or moving a column means changing all three.
        sb.append("Name,Package Name,App Version Name,App Version Code,Installed,Last Updated,Target API Name,Target API Number,Min API Name,Min API Number\n");
        for (AppEntity app : (List<AppEntity>) apps) {
            StringBuilder sb1 = sb;
            Object installed = app.installedDateText.getValue();
            // Throws at once if a formatted date is null, instead of letting csvField write the
            // word null into the row.
            Intrinsics.checkNotNullExpressionValue(installed, "<get-installedDateFormatted>(...)");
            Object updated = app.lastUpdatedText.getValue();
            Intrinsics.checkNotNullExpressionValue(updated, "<get-updatedDateFormatted>(...)");
            // Locale.US keeps the numbers in plain ASCII digits; text fields go through csvField, so
            // a comma inside a label, version name or date keeps the columns in place.
            String format = String.format(Locale.US, "%s,%s,%s,%d,%s,%s,%s,%d,%s,%d\n", new Object[]{csvField(app.label), csvField(app.packageName), csvField(app.versionName), app.versionCode, csvField(installed), csvField(updated), csvField(app.targetApiName.getValue()), app.targetApi, csvField(app.minApiName.getValue()), app.minApi});
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, this, *args)");
            sb1.append(format);
        }

        String csvContent = sb.toString();
        Intrinsics.checkNotNullExpressionValue(csvContent, "toString()");

        Object result = BuildersKt.withContext(Dispatchers.getMain(), new ShareCsvCoroutine(exporter, csvContent, null), completion);
        // withContext may suspend; the marker is passed back so the caller suspends too, otherwise
        // the call finishes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
