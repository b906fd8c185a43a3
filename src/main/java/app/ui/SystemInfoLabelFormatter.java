package app.ui;

import com.alretia.appchecker.ui.FragSystemInfo;
import com.alretia.appchecker.ui.view.LabelValueView;

import j.n.c.l_2;
import j.n.c.m_2;

import java.util.Objects;

/**
 * Turns one LabelValueView into "label: text", for example "Model: Pixel".
 */
public final class SystemInfoLabelFormatter extends m_2 implements j.n.b.l_2 {
    public final FragSystemInfo info;

    @Override
    public Object m(Object it) {
        LabelValueView view = (LabelValueView) it;
        l_2.e(view, "it");
        FragSystemInfo fragment = this.info;
        // Fails early if the bound fragment is null, although the text below does not use it.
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
