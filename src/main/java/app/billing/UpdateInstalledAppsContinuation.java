package app.billing;

@j.l.k.a.e_2(
    c = "com.example.appchecker.controller.PackageManagerHelper",
    f = "PackageManagerHelper.kt",
    l = {79, 80},
    m = "updateInstalledAppsInternal"
)
public final class UpdateInstalledAppsContinuation extends j.l.k.a.c {
    public final PackageManagerHelper helper;

    public Object savedStateOne;

    public long startTime;
    public int label;

    public Object result;

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so updateInstalledAppsInternal restarts at the saved label
        // rather than from the beginning.
        this.label |= 0x80000000;
        return PackageManagerHelper.updateInstalledAppsInternal(helper, this);
    }

    public UpdateInstalledAppsContinuation(PackageManagerHelper helper, j.l.d<? super UpdateInstalledAppsContinuation> completion) {
        super((j.l.d) completion);
        this.helper = helper;
    }
}
