package e.b.a;

public class d {

    public static int a = 0;
    public static volatile e.b.a.d0.f_2 b = null;
    public static volatile e.b.a.d0.e_2 c = null;

    /**
     * Lowers a by one while it is positive, never below zero. Always returns 0f whatever name is
     * given.
     */
    public static float a(String name) {
        if (a > 0) {
            a--;
        }
        return 0f;
    }

}
