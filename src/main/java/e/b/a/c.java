package e.b.a;

import android.content.Context;

/**
 * Keeps the given Context as a.
 */
public class c implements e.b.a.d0.d {

    public final Context a;

    public c(Context context) {
        this.a = context;
    }

}
