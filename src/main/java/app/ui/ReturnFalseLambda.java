/*
 * Shared zero-argument function object whose invoke returns Boolean.FALSE each time; super(0)
 * records its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalseLambda extends Lambda implements Function0 {
    public static final ReturnFalseLambda INSTANCE = new ReturnFalseLambda();

    public ReturnFalseLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
