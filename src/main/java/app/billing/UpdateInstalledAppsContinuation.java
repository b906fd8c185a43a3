/*
 * Holds the state of PackageManagerHelper.updateInstalledApps across suspensions. invokeSuspend
 * calls back into that method with itself, so the method resumes rather than restarts.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.example.appchecker.controller.PackageManagerHelper",
    f = "PackageManagerHelper.kt",
    l = {79, 80},
    m = "updateInstalledAppsInternal"
)
public final class UpdateInstalledAppsContinuation extends ContinuationImpl {
    public final PackageManagerHelper helper;

    public Object savedStateOne;

    // A start time taken before a suspension is kept here so it is still available after the
    // resume.
    public long startTime;
    public int label;

    // The value or failure the coroutine was resumed with, read by updateInstalledApps after it
    // re-enters.
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so updateInstalledApps restarts at the saved label
        // rather than from the beginning.
        this.label |= 0x80000000;
        return helper.updateInstalledApps(this);
    }

    public UpdateInstalledAppsContinuation(PackageManagerHelper helper, Continuation<? super UpdateInstalledAppsContinuation> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }
}
