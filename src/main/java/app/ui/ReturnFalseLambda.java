package app.ui;

/**
 * Stateless no-argument function that always returns false; shared as INSTANCE.
 */
public final class ReturnFalseLambda extends j.n.c.m_2 implements j.n.b.a {
    public static final ReturnFalseLambda INSTANCE = new ReturnFalseLambda();

    public ReturnFalseLambda() {
        super(0);
    }

    @Override
    public Object b() {
        return Boolean.FALSE;
    }
}
