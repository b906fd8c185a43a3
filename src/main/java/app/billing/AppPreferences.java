package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsSupplier;
import app.prefs.StringPrefDelegate;
import app.util.PrefBooleanReader;

import j.n.c.y;
import j.n.c.z;

import java.util.Objects;

/**
 * Preferences stored in the private "appchecker" file, each exposed through a delegate indexed by
 * its entry in delegatedProperties.
 */
public final class AppPreferences {
    // Property references passed to the preference delegates, in declaration order
    public static final j.r.i_2<Object>[] delegatedProperties;

    public final SharedPreferences prefs;

    public final j.o.a premium;

    public final j.o.a appSortType;

    public final j.o.a groupSortType;

    public final j.o.a coloredCards;

    public final j.o.a androidIcon;

    public final j.o.a showSystem;

    public final j.o.a nightModeDelegate;

    static {
        // The array order must match the indices used by the accessors: premium is 0, showSystem
        // is 5, so inserting an entry shifts them.
        j.r.i_2[] properties = new j.r.i_2[7];
        j.n.c.p premiumProperty = new j.n.c.p(y.a(AppPreferences.class), "premium", "getPremium()Ljava/lang/Boolean;");
        z factory = y.a;
        Objects.requireNonNull(factory);
        properties[0] = premiumProperty;
        j.n.c.p appSortTypeProperty = new j.n.c.p(y.a(AppPreferences.class), "appSortType",
                "getAppSortType()Lcom/example/appchecker/model/AppSortType;");
        Objects.requireNonNull(factory);
        properties[1] = appSortTypeProperty;
        j.n.c.p groupSortTypeProperty = new j.n.c.p(y.a(AppPreferences.class), "groupSortType",
                "getGroupSortType()Lcom/example/appchecker/model/GroupSortType;");
        Objects.requireNonNull(factory);
        properties[2] = groupSortTypeProperty;
        j.n.c.p coloredCardsProperty = new j.n.c.p(y.a(AppPreferences.class), "coloredCards", "getColoredCards()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[3] = coloredCardsProperty;
        j.n.c.p androidIconProperty = new j.n.c.p(y.a(AppPreferences.class), "androidIcon", "getAndroidIcon()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[4] = androidIconProperty;
        j.n.c.p showSystemProperty = new j.n.c.p(y.a(AppPreferences.class), "showSystem", "getShowSystem()Ljava/lang/Boolean;");
        Objects.requireNonNull(factory);
        properties[5] = showSystemProperty;
        j.n.c.p nightModeDelegateProperty = new j.n.c.p(y.a(AppPreferences.class), "nightModeDelegate", "getNightModeDelegate()Ljava/lang/String;");
        Objects.requireNonNull(factory);
        properties[6] = nightModeDelegateProperty;
        delegatedProperties = properties;
    }

    public AppPreferences(Context context) {
        j.n.c.l_2.e(context, "context");

        // All delegates below read and write this one file, so a key collision between them would
        // overwrite another setting.
        prefs = context.getSharedPreferences("appchecker", Context.MODE_PRIVATE);
        j.n.c.l_2.d(prefs, "prefs");
        premium = e.e.b.b.b.b.k(prefs, "is_premium");
        j.n.c.l_2.d(prefs, "prefs");
        // Sort types are stored as enum ordinals; the provider hands this same prefs instance to
        // the delegate.
        appSortType = e.e.b.b.b.b.Y0(new AppSortPrefDelegate("app_sort_type"), null, new SharedPrefsProvider(0, prefs), 1);
        j.n.c.l_2.d(prefs, "prefs");
        groupSortType = e.e.b.b.b.b.Y0(new GroupSortPrefDelegate("group_sort_type"), null, new SharedPrefsProvider(1, prefs), 1);
        j.n.c.l_2.d(prefs, "prefs");
        coloredCards = e.e.b.b.b.b.k(prefs, "colored_cards");
        j.n.c.l_2.d(prefs, "prefs");
        androidIcon = e.e.b.b.b.b.k(prefs, "android_icon");
        j.n.c.l_2.d(prefs, "prefs");
        showSystem = e.e.b.b.b.b.k(prefs, "show_system");
        j.n.c.l_2.d(prefs, "prefs");
        j.n.c.l_2.e(prefs, "<this>");
        nightModeDelegate = e.e.b.b.b.b.Y0(new StringPrefDelegate("night_mode"), null, new PrefsSupplier(prefs), 1);
    }

    public final k.a.i2.g_2<Boolean> premiumFlow() {
        SharedPreferences prefs = this.prefs;
        j.n.c.l_2.d(prefs, "prefs");
        j.n.c.l_2.e(prefs, "<this>");
        j.n.c.l_2.e("is_premium", "prefKey");
        // Emits the stored premium flag, falling back to false when the key is absent.
        return e.e.b.b.b.b.S(e.e.b.b.b.b.d0(prefs, "is_premium", Boolean.FALSE, PrefBooleanReader.INSTANCE));
    }

    public final k.a.i2.g_2<Boolean> showSystemFlow() {
        SharedPreferences prefs = this.prefs;
        j.n.c.l_2.d(prefs, "prefs");
        j.n.c.l_2.e(prefs, "<this>");
        j.n.c.l_2.e("show_system", "prefKey");
        // Same pattern as premiumFlow; a missing "show_system" key reads as false.
        return e.e.b.b.b.b.S(e.e.b.b.b.b.d0(prefs, "show_system", Boolean.FALSE, PrefBooleanReader.INSTANCE));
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
