/*
 * Wraps the private SharedPreferences file "appchecker" in typed getters, setters and Flows. The
 * constructor builds one MappedReadWriteProperty delegate per setting. Each accessor hands its
 * delegate the matching KProperty from the static delegatedProperties array, so an array index and
 * its delegate field must stay paired. Boolean and string settings use the shared
 * PreferenceBooleanProperty, StringPrefKey and PreferencesProvider helpers. The two sort settings
 * use the local ordinal-based delegates with SharedPrefsProvider, and the flow methods observe
 * single keys through PrefFlows.
 */
package app.billing;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.main.IntPrefReader;
import app.main.PrefBooleanReader;
import app.main.PrefFlows;
import app.model.AppSort;
import app.model.ListSort;
import app.property.MappedReadWriteProperty;
import app.property.PreferenceBooleanProperty;
import app.property.PreferencesProvider;
import app.property.StringPrefKey;



public final class AppPreferences {
    // Property references passed to the preference delegates, in declaration order
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Opened once in the constructor; every delegate and flow here is built over this same
     * instance, so all seven settings live in one file.
     */
    public final SharedPreferences prefs;

    /**
     * Boolean delegate under the key is_premium, paired with delegatedProperties[0].
     */
    public final ReadWriteProperty premium;

    /**
     * Sort delegate under app_sort_type, paired with index 1; the value is stored as an enum
     * ordinal, and a missing key reads back as null.
     */
    public final ReadWriteProperty appSortType;

    /**
     * Same scheme as appSortType for ListSort under group_sort_type, paired with index 2.
     */
    public final ReadWriteProperty groupSortType;

    public final ReadWriteProperty coloredCards;

    public final ReadWriteProperty androidIcon;

    public final ReadWriteProperty showSystem;

    /**
     * String delegate under the key night_mode, paired with index 6.
     */
    public final ReadWriteProperty nightModeDelegate;

    static {
        // Seven slots, one per delegate field; the order set here fixes the index each accessor
        // passes, for example getShowSystem uses index 5, so inserting a property means shifting
        // every later index.
        KProperty[] properties = new KProperty[7];
        MutablePropertyReference1Impl premiumProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "premium", "getPremium()Ljava/lang/Boolean;");
        properties[0] = premiumProperty;
        MutablePropertyReference1Impl appSortTypeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "appSortType",
                "getAppSortType()Lcom/example/appchecker/model/AppSortType;");
        properties[1] = appSortTypeProperty;
        MutablePropertyReference1Impl groupSortTypeProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "groupSortType",
                "getGroupSortType()Lcom/example/appchecker/model/GroupSortType;");
        properties[2] = groupSortTypeProperty;
        MutablePropertyReference1Impl coloredCardsProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "coloredCards", "getColoredCards()Ljava/lang/Boolean;");
        properties[3] = coloredCardsProperty;
        MutablePropertyReference1Impl androidIconProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "androidIcon", "getAndroidIcon()Ljava/lang/Boolean;");
        properties[4] = androidIconProperty;
        MutablePropertyReference1Impl showSystemProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "showSystem", "getShowSystem()Ljava/lang/Boolean;");
        properties[5] = showSystemProperty;
        MutablePropertyReference1Impl nightModeDelegateProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "nightModeDelegate", "getNightModeDelegate()Ljava/lang/String;");
        properties[6] = nightModeDelegateProperty;
        delegatedProperties = properties;
    }

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A fixed name and MODE_PRIVATE mean every AppPreferences instance opens the same store,
        // visible only to this app.
        prefs = context.getSharedPreferences("appchecker", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        premium = new MappedReadWriteProperty(new PreferenceBooleanProperty("is_premium"), null, new PreferencesProvider(prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        // SharedPrefsProvider kind 0 returns prefs whatever it is given, which fits
        // AppSortPrefDelegate because that delegate casts its thisRef to SharedPreferences.
        appSortType = new MappedReadWriteProperty(new AppSortPrefDelegate("app_sort_type"), null, new SharedPrefsProvider(0, prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        groupSortType = new MappedReadWriteProperty(new GroupSortPrefDelegate("group_sort_type"), null, new SharedPrefsProvider(1, prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        coloredCards = new MappedReadWriteProperty(new PreferenceBooleanProperty("colored_cards"), null, new PreferencesProvider(prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        androidIcon = new MappedReadWriteProperty(new PreferenceBooleanProperty("android_icon"), null, new PreferencesProvider(prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        showSystem = new MappedReadWriteProperty(new PreferenceBooleanProperty("show_system"), null, new PreferencesProvider(prefs));
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        nightModeDelegate = new MappedReadWriteProperty(new StringPrefKey("night_mode"), null, new PreferencesProvider(prefs));
    }

    public final Flow<Boolean> premiumFlow() {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        Intrinsics.checkNotNullParameter("is_premium", "prefKey");
        // Emits false while is_premium is absent; distinctUntilChanged drops consecutive equal
        // values, so writing the same flag again does not re-emit.
        return FlowKt.distinctUntilChanged(PrefFlows.observeKey(prefs, "is_premium", Boolean.FALSE, PrefBooleanReader.INSTANCE));
    }

    public final Flow<Boolean> showSystemFlow() {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        Intrinsics.checkNotNullParameter("show_system", "prefKey");
        // Same observation pattern as premiumFlow, for show_system with a default of false.
        return FlowKt.distinctUntilChanged(PrefFlows.observeKey(prefs, "show_system", Boolean.FALSE, PrefBooleanReader.INSTANCE));
    }

    public final Boolean getShowSystem() {
        return (Boolean) showSystem.getValue(this, delegatedProperties[5]);
    }

    public final void setPremium(Boolean value) {
        premium.setValue(this, delegatedProperties[0], value);
    }

    public final AppSort getAppSort() {
        // Null when nothing is stored, because AppSortPrefDelegate returns null for a missing key
        // or a stored -1.
        return (AppSort) appSortType.getValue(this, delegatedProperties[1]);
    }

    public final void setAppSort(AppSort value) {
        appSortType.setValue(this, delegatedProperties[1], value);
    }

    public final ListSort getGroupSort() {
        return (ListSort) groupSortType.getValue(this, delegatedProperties[2]);
    }

    public final void setGroupSort(ListSort value) {
        groupSortType.setValue(this, delegatedProperties[2], value);
    }

    public final Boolean getColoredCards() {
        return (Boolean) coloredCards.getValue(this, delegatedProperties[3]);
    }

    public final Boolean getAndroidIcon() {
        return (Boolean) androidIcon.getValue(this, delegatedProperties[4]);
    }

    public final Flow<AppSort> appSortTypeFlow() {
        // The default of -1 for an unset app_sort_type is the same marker the delegate reads as no
        // value; AppSortTypeFlow receives this raw int stream.
        return new AppSortTypeFlow(PrefFlows.observeKey(prefs, "app_sort_type", -1, IntPrefReader.INSTANCE));
    }

    public final Flow<ListSort> groupSortTypeFlow() {
        // Same as appSortTypeFlow for group_sort_type, wrapped in GroupSortTypeFlow.
        return new GroupSortTypeFlow(PrefFlows.observeKey(prefs, "group_sort_type", -1, IntPrefReader.INSTANCE));
    }
}
