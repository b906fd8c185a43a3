package app.model;

import com.alretia.appcheckes.R;

import j.k.g_2;

import java.util.List;

/**
 * Each framework is detected by the native library names listed for it, with an icon and label
 * resource.
 */
public enum Framework {
    Flutter(
        R.drawable.ic_framework_flutter,
        R.string.framework_flutter,
        e.e.b.b.b.b.X0("libflutter.so")
    ),
    ReactNative(
        R.drawable.ic_framework_react,
        R.string.framework_react,
        e.e.b.b.b.b.X0("libreactnativejni.so")
    ),
    Unity(
        R.drawable.ic_framework_unity,
        R.string.framework_unity,
        e.e.b.b.b.b.X0("libunity.so")
    ),
    /**
     * Unreal is the only entry with two library names, so matching must accept any name in the
     * list.
     */
    Unreal(
        R.drawable.ic_framework_unreal,
        R.string.framework_unreal,
        g_2.m(new String[]{"libUE4.so", "libUE5.so"})
    ),
    Xamarin(
        R.drawable.ic_framework_xamarin,
        R.string.framework_xamarin,
        e.e.b.b.b.b.X0("libmonodroid.so")
    );

    public final int iconRes;
    public final int labelRes;
    /**
     * Holds at least one file name per constant; names are compared as given, including case.
     */
    public final List<String> libraries;

    Framework(int iconRes, int labelRes, List<String> libraries) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.libraries = libraries;
    }
}
