/*
 * Enumerates five app frameworks, each with an icon resource, a label resource and the native
 * library file names tied to it. Each list holds one name, except Unreal's, which holds two.
 */
package app.model;


import kotlin.collections.CollectionsKt;

import com.alretia.appcheckes.R;


import java.util.List;

public enum Framework {
    Flutter(
        R.drawable.ic_framework_flutter,
        R.string.framework_flutter,
        CollectionsKt.listOf("libflutter.so")
    ),
    ReactNative(
        R.drawable.ic_framework_react,
        R.string.framework_react,
        CollectionsKt.listOf("libreactnativejni.so")
    ),
    Unity(
        R.drawable.ic_framework_unity,
        R.string.framework_unity,
        CollectionsKt.listOf("libunity.so")
    ),
    Unreal(
        R.drawable.ic_framework_unreal,
        R.string.framework_unreal,
        CollectionsKt.listOf(new String[]{"libUE4.so", "libUE5.so"})
    ),
    Xamarin(
        R.drawable.ic_framework_xamarin,
        R.string.framework_xamarin,
        CollectionsKt.listOf("libmonodroid.so")
    );

    public final int iconRes;
    public final int labelRes;
    /**
     * Shared library file names linked to this framework. The enum only stores them; it does no
     * matching itself.
     */
    public final List<String> libraries;

    Framework(int iconRes, int labelRes, List<String> libraries) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.libraries = libraries;
    }
}
