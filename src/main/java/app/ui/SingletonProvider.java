package app.ui;

/**
 * Stateless, so a single shared instance is used.
 */
public final class SingletonProvider implements e.e.b.b.t.e_2.b {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

}
