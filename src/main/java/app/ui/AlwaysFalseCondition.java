package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Condition that ignores its block and always returns false.
 */
public final class AlwaysFalseCondition implements g.r.y.b.b_2 {
    public AlwaysFalseCondition(Function0 block) {}

    // Always reports false; the given block is not consulted.
    @Override
    public final boolean a() {
        return Boolean.FALSE;
    }
}
