/*
 * One-argument Kotlin function bound to a FragSystemInfo that renders a LabelValueView as a single
 * "label: text" string, so label "Kernel" and text "5.10" give "Kernel: 5.10".
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.alretia.appchecker.ui.FragSystemInfo;
import com.alretia.appchecker.ui.view.LabelValueView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SystemInfoLabelFormatter extends Lambda implements Function1 {
    public final FragSystemInfo info;

    @Override
    public Object invoke(Object it) {
        LabelValueView view = (LabelValueView) it;
        Intrinsics.checkNotNullParameter(view, "it");
        FragSystemInfo fragment = this.info;
        // The stored fragment must be non-null; requireNonNull throws before any text is built.
        Objects.requireNonNull(fragment);
        StringBuilder builder = new StringBuilder();
        builder.append(view.getLabel());
        builder.append(": ");
        builder.append(view.getText());
        return builder.toString();
    }

    public SystemInfoLabelFormatter(FragSystemInfo info) {
        super(1);
        this.info = info;
    }
}
