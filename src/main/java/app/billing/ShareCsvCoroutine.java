package app.billing;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

@j.l.k.a.e_2(
    c = "com.example.appchecker.controller.ExportHandler$shareCsv$2",
    f = "ExportHandler.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ShareCsvCoroutine extends j.l.k.a.h_2 implements j.n.b.p {

    public final ExportHandler exporter;

    public final String csvContent;

    @Override
    public Object j(Object scope, Object continuation) {
        j.l.d completion = (j.l.d) continuation;
        ExportHandler exporter = this.exporter;
        String content = csvContent;
        if (completion != null) {
            completion.getContext();
        }
        j.j_2 unit = j.j_2.a;
        e.e.b.b.b.b.J1(unit);
        // The timestamp makes each export's file name distinct, e.g. name_2024-01-31_13-05-09.csv
        // down to the second.
        CharSequence timestamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        String fileName = exporter.context.getString(com.alretia.appcheckes.R.string.app_name) + '_' + timestamp + ".csv";
        Context context = exporter.context;
        String title = context.getString(com.alretia.appcheckes.R.string.share_title);
        j.n.c.l_2.d(title, "context.getString(R.string.share_title)");
        // Shares the CSV text as "text/csv" under the built file name with the localized share
        // title.
        e.e.b.b.b.b.w1(context, content, "text/csv", fileName, title);
        return unit;
    }

    @Override
    public final Object u(Object var1) {
        e.e.b.b.b.b.J1(var1);
        CharSequence timestamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date());
        String fileName = exporter.context.getString(com.alretia.appcheckes.R.string.app_name) + '_' + timestamp + ".csv";
        Context context = exporter.context;
        String content = csvContent;
        String title = context.getString(com.alretia.appcheckes.R.string.share_title);
        j.n.c.l_2.d(title, "context.getString(R.string.share_title)");
        e.e.b.b.b.b.w1(context, content, "text/csv", fileName, title);
        return j.j_2.a;
    }

    @Override
    public final j.l.d<j.j_2> a(Object value, j.l.d<?> completion) {
        return (j.l.d<j.j_2>) (j.l.d) new ShareCsvCoroutine(exporter, csvContent, (j.l.d) completion);
    }

    public ShareCsvCoroutine(ExportHandler exporter, String csvContent, j.l.d<? super ShareCsvCoroutine> completion) {
        super(2, (j.l.d) completion);
        this.exporter = exporter;
        this.csvContent = csvContent;
    }
}
