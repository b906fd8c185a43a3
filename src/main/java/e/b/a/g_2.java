package e.b.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g_2 {

    public Map<String, List<e.b.a.c0.l.e_2>> c_4;
    public Map<String, n_2> d;
    public Map<String, e.b.a.c0.c> e_3;
    public List<e.b.a.c0.h_2> f;
    public g.f.i_2<e.b.a.c0.d> g;
    public g.f.e_2<e.b.a.c0.l.e_2> h;
    public List<e.b.a.c0.l.e_2> i;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final v a = new v();
    /**
     * A set, so repeating the same warning text records it only once.
     */
    public final HashSet<String> b = new HashSet<>();
    public int o;

    public g_2() {
        o = 0;
    }

    /**
     * Returns the first marker whose a matches markerName ignoring case, or null if none matches.
     */
    public e.b.a.c0.h_2 d(String markerName) {
        int size = f.size();
        for (int i = 0; i < size; ++i) {
            e.b.a.c0.h_2 marker = f.get(i);
            // A trailing "\r" on a is ignored, so "Intro\r" matches "intro".
            if (marker.a.equalsIgnoreCase(markerName) || (marker.a
                    .endsWith("\r") && marker.a//len-1
                    .substring(0, marker.a.length() - 1).equalsIgnoreCase(markerName))) {
                return marker;
            }
        }
        return null;
    }

    public e.b.a.c0.l.e_2 e(long id) {
        return this.h.e(id, null);
    }

    public void a(String warning) {
        e.b.a.f0.c.b(warning);
        this.b.add(warning);
    }

    /**
     * Takes c() / m * 1000 and drops the fraction. For example, l=90, k=0 and m=30 gives 3000.
     */
    public float b() {
        // If m is 0, the float result is infinite or NaN, and the long cast yields Long.MAX_VALUE
        // or 0.
        return (long) ((c() / this.m) * 1000.0f);
    }

    public float c() {
        return this.l - this.k;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (e.b.a.c0.l.e_2 layer : this.i) {
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
