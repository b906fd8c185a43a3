package com.alretia.appchecker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;

import app.base.BaseApplication;
import app.billing.AppPreferences;
import app.billing.DeviceHashes;
import app.billing.HandlerDependencies;
import app.billing.PackageUpdateReceiver;
import app.main.base.setup.PackageWatcher;

import e.e.b.a.a.n_2;
import e.e.b.a.c.b;
import e.e.b.a.e.a.a3;
import e.e.b.a.e.a.n1;
import e.e.b.a.e.a.o1;
import e.e.b.a.e.a.s2;
import e.e.b.a.e.a.uc;
import e.e.b.a.e.a.yc;

import g.b.c.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Application entry point. The initializer field must be set before onCreate runs, or startup
 * stops at the check below.
 */
public final class App extends BaseApplication {

    public HandlerDependencies initializer;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerDependencies initializer = this.initializer;
        // A missing injection aborts startup here, before anything else is set up.
        if (initializer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initializer");
            throw null;
        }

        // Apply the stored night mode setting
        AppPreferences appPrefs = initializer.appPrefs;
        String theme = (String) appPrefs.theme.getValue(appPrefs, AppPreferences.properties[6]);
        final int mode;
        // An unset theme, or any string other than the three known ones, falls back to -1. A stale
        // stored value therefore never leaves the mode unset.
        if (theme == null) {
            mode = -1; // follow system
        } else {
            switch (theme) {
                case "dark":
                    mode = 2; // night
                    break;
                case "battery":
                    mode = 3; // auto battery
                    break;
                case "light":
                    mode = 1; // day
                    break;
                default:
                    mode = -1; // follow system
            }
        }
        i_2.y(mode);

        // Mobile Ads SDK initialization
        Context context = initializer.context;
        o1 settingManager = o1.a();
        // The lock and the two flags let this block run at most once per process. The first flag
        // is set before any work, so an exception inside still prevents a second attempt.
        synchronized (settingManager.c) {
            if (!settingManager.e_3 && !settingManager.f) {
                settingManager.e_3 = true;
                // This is checked after the flag is set, so a null context still counts as an
                // attempt.
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (uc.a == null) {
                        uc.a = new uc();
                    }
                    uc.a.a(context, null);
                    settingManager.c(context);
                    settingManager.d.U0(new yc());
                    settingManager.d.b();
                    settingManager.d.c2(null, new b<>(null));
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                    a3.a(context);
                    s2<Boolean> initFlag = a3.c3;
                    // If the flag lookup is false and the returned string does not end in "0", h
                    // gets an n1 built from this manager, and ad requests stay allowed for the
                    // session.
                    if (!e.e.b.a.e.a.b.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        e.e.b.a.a.u.a.A2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new n1(settingManager);
                    }
                } catch (RemoteException ex) {
                    e.e.b.a.a.u.a.T2("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        PackageWatcher packageHelper = initializer.packageHelper;
        // The receiver and filter come from lazy values, so the same instances are reused on any
        // later access.
        packageHelper.context.registerReceiver((PackageUpdateReceiver) packageHelper.receiver.getValue(), (IntentFilter) packageHelper.filter.getValue());

        // Apply the ad request configuration with the test devices
        DeviceHashes ads = initializer.ads;
        Objects.requireNonNull(ads);
        ArrayList<String> testDevices = new ArrayList<>();
        List<String> hashes = ads.hashes;
        // A null hash list gives an empty test-device list instead of an error.
        testDevices.clear();
        if (hashes != null) {
            testDevices.addAll(hashes);
        }
        n_2 requestConfiguration = new n_2(-1, -1, null, testDevices);
        o1 settings = o1.a();
        Objects.requireNonNull(settings);
        // This takes the same lock as the one-time setup above, so swapping the configuration
        // cannot interleave with it.
        synchronized (settings.c) {
            n_2 previous = settings.g;
            settings.g = requestConfiguration;
            if (settings.d != null) {
                Objects.requireNonNull(previous);
            }
        }
    }
}
