package e.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class f_2 implements Callable {

    public final LottieAnimationView b;
    public final String a;

    public f_2(LottieAnimationView view, String cacheKey) {
        this.b = view;
        this.a = cacheKey;
    }

    @Override // java.util.concurrent.Callable
    public s<g_2> call() {
        // With w_2 set, the third argument is "asset_" plus the name, e.g. "anim.json" gives
        // "asset_anim.json".
        if (b.w_2) {
            final Context context = b.getContext();
            String str = this.a;
            Map<String, u<g_2>> taskCache = h_2.a_3;
            return h_2.b(context, str, "asset_" + str);
        }
        // Without w_2, null is passed instead of the prefixed string.
        final String cacheKey = this.a;
        return h_2.b(b.getContext(), cacheKey, null);
    }
}
