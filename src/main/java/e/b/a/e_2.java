package e.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e_2 implements Callable {

    public final LottieAnimationView b;
    public final int a;

    public e_2(LottieAnimationView view, int resId) {
        this.b = view;
        this.a = resId;
    }

    /**
     * Both branches load resId. The third argument is computed only when b.w_2 is set; otherwise
     * it is null.
     */
    @Override // java.util.concurrent.Callable
    public s<g_2> call() {
        // w_2 is read on every call, so a change to it affects later loads.
        if (b.w_2) {
            final Context context = b.getContext();
            int resId = this.a;
            return h_2.e(context, resId, h_2.h(context, resId));
        }
        return h_2.e(b.getContext(), this.a, null);
    }
}
