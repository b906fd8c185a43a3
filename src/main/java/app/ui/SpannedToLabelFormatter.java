package app.ui;

import android.text.SpannedString;

import j.n.c.l_2;
import j.n.c.m_2;
import j.t.e_2;

/**
 * Stateless, so the single INSTANCE can be shared everywhere.
 */
public final class SpannedToLabelFormatter extends m_2 implements j.n.b.l_2 {
    public static final SpannedToLabelFormatter INSTANCE = new SpannedToLabelFormatter();

    public SpannedToLabelFormatter() {
        super(1);
    }

    @Override
    public Object m(Object it) {
        SpannedString spanned = (SpannedString) it;
        l_2.e(spanned, "it");
        String text = spanned.toString();
        l_2.d(text, "it.toString()");
        // Replaces every line break with ": ", so "SDK\n30" becomes "SDK: 30".
        return e_2.l(text, "\n", ": ", false, 4);
    }
}
