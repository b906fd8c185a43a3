package com.alretia.appchecker;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentFilter;

import app.base.BaseApplication;
import app.billing.AppPreferences;
import app.billing.DeviceHashes;
import app.billing.HandlerDependencies;
import app.billing.PackageUpdateReceiver;
import app.billing.PackageManagerHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Application entry point. The handlerDependencies field must be set before onCreate runs, or
 * startup stops at the check below.
 */
public final class App extends BaseApplication {

    public HandlerDependencies handlerDependencies;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerDependencies dependencies = this.handlerDependencies;
        // A missing injection aborts startup here, before anything else is set up.
        if (dependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handlerDependencies");
            throw null;
        }

        // Apply the stored night mode setting
        AppPreferences appPrefs = dependencies.appPrefs;
        String theme = (String) appPrefs.nightModeDelegate.getValue(appPrefs, AppPreferences.delegatedProperties[6]);
        final int mode;
        // An unset theme, or any string other than the three known ones, falls back to following the system. A stale
        // stored value therefore never leaves the mode unset.
        if (theme == null) {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            switch (theme) {
                case "dark":
                    mode = AppCompatDelegate.MODE_NIGHT_YES;
                    break;
                case "battery":
                    mode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
                    break;
                case "light":
                    mode = AppCompatDelegate.MODE_NIGHT_NO;
                    break;
                default:
                    mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            }
        }
        AppCompatDelegate.setDefaultNightMode(mode);

        // Mobile Ads SDK initialization
        Context context = dependencies.appContext;
        MobileAds.initialize(context);

        PackageManagerHelper packageHelper = dependencies.packageHelper;
        // The receiver and filter come from lazy values, so the same instances are reused on any
        // later access.
        packageHelper.context.registerReceiver((PackageUpdateReceiver) packageHelper.receiver.getValue(), (IntentFilter) packageHelper.filter.getValue());

        // Apply the ad request configuration with the test devices
        DeviceHashes ads = dependencies.deviceHashes;
        Objects.requireNonNull(ads);
        ArrayList<String> testDevices = new ArrayList<>();
        List<String> hashes = ads.deviceHashes;
        // A null hash list gives an empty test-device list instead of an error.
        testDevices.clear();
        if (hashes != null) {
            testDevices.addAll(hashes);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
    }
}
