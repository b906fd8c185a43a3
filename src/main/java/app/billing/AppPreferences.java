package app.billing;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsSupplier;
import app.prefs.StringPrefDelegate;
import app.util.PrefBooleanReader;


import java.util.Objects;

/**
 * Preferences stored in the private "appchecker" file, each exposed through a delegate indexed by
 * its entry in delegatedProperties.
 */
public final class AppPreferences {
    // Property references passed to the preference delegates, in declaration order
    public static final KProperty<Object>[] delegatedProperties;

    public final SharedPreferences prefs;

    public final ReadWriteProperty premium;

    public final ReadWriteProperty appSortType;

    public final ReadWriteProperty groupSortType;

    public final ReadWriteProperty coloredCards;

    public final ReadWriteProperty androidIcon;

    public final ReadWriteProperty showSystem;

    public final ReadWriteProperty nightModeDelegate;

    static {
        // The array order must match the indices used by the accessors: premium is 0, showSystem
        // is 5, so inserting an entry shifts them.
        KProperty[] properties = new KProperty[7];
        MutablePropertyReference1Impl premiumProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "premium", "getPremium()Ljava/lang/Boolean;");
        ReflectionFactory factory = Reflection.a;
        Objects.requireNonNull(factory);
        properties[0] = premiumProperty;
        MutablePropertyReference1Impl appSortTypeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "appSortType",
                "getAppSortType()Lcom/example/appchecker/model/AppSortType;");
        Objects.requireNonNull(factory);
        properties[1] = appSortTypeProperty;
        MutablePropertyReference1Impl groupSortTypeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "groupSortType",
                "getGroupSortType()Lcom/example/appchecker/model/GroupSortType;");
        Objects.requireNonNull(factory);
        properties[2] = groupSortTypeProperty;
        MutablePropertyReference1Impl coloredCardsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "coloredCards", "getColoredCards()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[3] = coloredCardsProperty;
        MutablePropertyReference1Impl androidIconProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "androidIcon", "getAndroidIcon()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[4] = androidIconProperty;
        MutablePropertyReference1Impl showSystemProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "showSystem", "getShowSystem()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[5] = showSystemProperty;
        MutablePropertyReference1Impl nightModeDelegateProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "nightModeDelegate", "getNightModeDelegate()Ljava/lang/String;");
        Objects.requireNonNull(factory);
        properties[6] = nightModeDelegateProperty;
        delegatedProperties = properties;
    }

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // All delegates below read and write this one file, so a key collision between them would
        // overwrite another setting.
        prefs = context.getSharedPreferences("appchecker", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        premium = e.e.b.b.b.b.k(prefs, "is_premium");
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        // Sort types are stored as enum ordinals; the provider hands this same prefs instance to
        // the delegate.
        appSortType = e.e.b.b.b.b.Y0(new AppSortPrefDelegate("app_sort_type"), null, new SharedPrefsProvider(0, prefs), 1);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        groupSortType = e.e.b.b.b.b.Y0(new GroupSortPrefDelegate("group_sort_type"), null, new SharedPrefsProvider(1, prefs), 1);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        coloredCards = e.e.b.b.b.b.k(prefs, "colored_cards");
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        androidIcon = e.e.b.b.b.b.k(prefs, "android_icon");
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        showSystem = e.e.b.b.b.b.k(prefs, "show_system");
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        nightModeDelegate = e.e.b.b.b.b.Y0(new StringPrefDelegate("night_mode"), null, new PrefsSupplier(prefs), 1);
    }

    public final k.a.i2.g_2<Boolean> premiumFlow() {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        Intrinsics.checkNotNullParameter("is_premium", "prefKey");
        // Emits the stored premium flag, falling back to false when the key is absent.
        return FlowKt.distinctUntilChanged(e.e.b.b.b.b.d0(prefs, "is_premium", Boolean.FALSE, PrefBooleanReader.INSTANCE));
    }

    public final k.a.i2.g_2<Boolean> showSystemFlow() {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        Intrinsics.checkNotNullParameter("show_system", "prefKey");
        // Same pattern as premiumFlow; a missing "show_system" key reads as false.
        return FlowKt.distinctUntilChanged(e.e.b.b.b.b.d0(prefs, "show_system", Boolean.FALSE, PrefBooleanReader.INSTANCE));
    }

    public final Boolean getShowSystem() {
        // Index 5 is the showSystem entry built in the static block.
        return (Boolean) showSystem.b(this, delegatedProperties[5]);
    }

    public final void setPremium(Boolean value) {
        // Index 0 is the premium entry built in the static block.
        premium.a(this, delegatedProperties[0], value);
    }
}
