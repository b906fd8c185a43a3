/*
 * Suspension state for a BillingHandler coroutine. The saved fields carry values across a
 * suspension, and invokeSuspend re-enters BillingHandler.acknowledgeIfNeeded with this object so
 * that method picks up where it stopped.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.example.appchecker.controller.BillingHandler",
    f = "BillingHandler.kt",
    l = {92},
    m = "handlePurchaseList"
)
public final class HandlePurchaseListContinuation extends ContinuationImpl {
    // savedStateOne and savedStateTwo hold values the suspended method still needs after it
    // resumes.
    public Object savedStateOne;

    public Object savedStateTwo;

    public Object result;

    // Selects the suspension point to continue from; its sign bit is set on resume.
    public int label;

    public final BillingHandler handler;

    public HandlePurchaseListContinuation(BillingHandler handler, Continuation<? super HandlePurchaseListContinuation> completion) {
        super((Continuation) completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so acknowledgeIfNeeded continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return handler.acknowledgeIfNeeded(null, this);
    }
}
