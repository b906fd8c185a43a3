/*
 * Runs on the main dispatcher to share the CSV text built by ExportHandler.shareCsv. Both invoke
 * and invokeSuspend build a file name from the app_name string, an underscore, a local
 * yyyy-MM-dd_HH-mm-ss timestamp and a .csv suffix. Each then passes the content, the text/csv
 * type, that name and the share_title string to Share.shareText. create copies the exporter and
 * content into a fresh instance for a new completion.
 */
package app.billing;

import app.util.Share;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

@DebugMetadata(
    c = "com.example.appchecker.controller.ExportHandler$shareCsv$2",
    f = "ExportHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ShareCsvCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ExportHandler exporter;

    public final String csvContent;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        ExportHandler exporter = this.exporter;
        String content = csvContent;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // The timestamp gives each export a distinct name down to the second; two exports in the
        // same second get the same file name.
        CharSequence timestamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        String fileName = exporter.context.getString(com.alretia.appcheckes.R.string.app_name) + '_' + timestamp + ".csv";
        Context context = exporter.context;
        String title = context.getString(com.alretia.appcheckes.R.string.share_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.share_title)");
        Share.shareText(context, content, "text/csv", fileName, title);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        // Rethrows if the coroutine was resumed with a failure, before any sharing happens.
        ResultKt.throwOnFailure(var1);
        CharSequence timestamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        String fileName = exporter.context.getString(com.alretia.appcheckes.R.string.app_name) + '_' + timestamp + ".csv";
        Context context = exporter.context;
        String content = csvContent;
        String title = context.getString(com.alretia.appcheckes.R.string.share_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.share_title)");
        Share.shareText(context, content, "text/csv", fileName, title);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShareCsvCoroutine(exporter, csvContent, (Continuation) completion);
    }

    public ShareCsvCoroutine(ExportHandler exporter, String csvContent, Continuation<? super ShareCsvCoroutine> completion) {
        super(2, (Continuation) completion);
        this.exporter = exporter;
        this.csvContent = csvContent;
    }
}
