package app.ui;

/**
 * Condition that ignores its block and always returns false.
 */
public final class AlwaysFalseCondition implements g.r.y.b.b_2 {
    public AlwaysFalseCondition(j.n.b.a block) {}

    // Always reports false; the given block is not consulted.
    @Override
    public final boolean a() {
        return Boolean.FALSE;
    }
}
