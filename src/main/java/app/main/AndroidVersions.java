/*
 * Singleton lookup over a table of Android releases. findVersion maps any API level to the release
 * whose range contains it, and builds a fallback entry for levels outside the table.
 * interpolateColor maps an API level to a colour between two theme colours. It caps the level at
 * the entry third from the end of VERSIONS, so the table must stay sorted by ascending majorApi
 * and keep its last three entries in place.
 */
package app.main;

import kotlin.LazyKt;

import android.animation.ArgbEvaluator;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.alretia.appcheckes.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AndroidVersions {

    public static final AndroidVersions INSTANCE = new AndroidVersions();

    /**
     * Created on first use inside interpolateColor and then reused by every later call. Kotlin's
     * default lazy initialisation is synchronized.
     */
    public static final Lazy argbEvaluator = LazyKt.lazy(ArgbEvaluatorFactory.INSTANCE);

    public static final class ArgbEvaluatorFactory extends Lambda<ArgbEvaluator> implements Function0<ArgbEvaluator> {
        public static final ArgbEvaluatorFactory INSTANCE = new ArgbEvaluatorFactory();

        public ArgbEvaluatorFactory() {
            super(0);
        }

        @Override
        public ArgbEvaluator invoke() {
            return new ArgbEvaluator();
        }
    }

    /**
     * Exponent for the colour curve. A higher value keeps low API levels close to the start colour
     * and moves the change towards the cap.
     */
    private static final double power = 5;

    @ColorInt
    public final int interpolateColor(int apiLevel, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArgbEvaluator evaluator = (ArgbEvaluator) argbEvaluator.getValue();
        // Divides by the majorApi of the entry third from the end, which is 30, and clamps with
        // min. For example, API 24 gives 0.8^5 = 0.32768, API 29 gives about 0.844, and API 31 or
        // higher gives 1.0.
        float fraction = (float) Math.pow(Math.min(apiLevel, VERSIONS[VERSIONS.length - 3].majorApi) / (double) VERSIONS[VERSIONS.length - 3].majorApi, power);
        @ColorInt
        Object interpolated = evaluator.evaluate(
                fraction,
                context.getColor(R.color.sdkStart),
                context.getColor(R.color.sdkEnd)
        );
        // ArgbEvaluator returns an Object. It is an Integer when both inputs are ints, and the
        // fallback colour covers any other result.
        if (interpolated instanceof Integer)
            return (int) interpolated;
        return context.getColor(R.color.sdkFallback);
    }

    /**
     * Entries must stay in ascending majorApi order, because findVersion scans from the end for
     * the first level not above the request. The last entry is an upper sentinel for levels up to
     * the limit.
     */
    public static final AndroidVersionInfo[] VERSIONS = {
            new AndroidVersionInfo(
                    0,
                    "Unknown",
                    "?"
            ),
            new AndroidVersionInfo(
                    1,
                    "Alpha",
                    "α"
            ),
            new AndroidVersionInfo(
                    2,
                    "Beta",
                    "β"
            ),
            new AndroidVersionInfo(
                    3,
                    "Cupcake",
                    R.drawable.api_cupcake
            ),
            new AndroidVersionInfo(
                    4,
                    "Donut",
                    R.drawable.api_donut
            ),
            new AndroidVersionInfo(
                    5,
                    "Eclair",
                    R.drawable.api_eclair
            ),
            new AndroidVersionInfo(
                    8,
                    "Froyo",
                    R.drawable.api_froyo
            ),
            new AndroidVersionInfo(
                    9,
                    "Gingerbread",
                    "Ginger…",
                    R.drawable.api_gingerbread
            ),
            new AndroidVersionInfo(
                    11,
                    "Honeycomb",
                    "Honey…",
                    R.drawable.api_honeycomb
            ),
            new AndroidVersionInfo(
                    14,
                    "Ice Cream Sandwich",
                    "ICS",
                    R.drawable.api_ics
            ),
            new AndroidVersionInfo(
                    16,
                    "Jelly Bean",
                    "Jelly…",
                    R.drawable.api_jellybean
            ),
            new AndroidVersionInfo(
                    19,
                    "Kit Kat",
                    "Kit…",
                    R.drawable.api_kitkat
            ),
            new AndroidVersionInfo(
                    20,
                    "Wear",
                    R.drawable.api_wear
            ),
            new AndroidVersionInfo(
                    21,
                    "Lollipop",
                    "Lolli…",
                    R.drawable.api_lollipop
            ),
            new AndroidVersionInfo(
                    23,
                    "Marshmallow",
                    "Marsh…",
                    R.drawable.api_marshmallow
            ),
            new AndroidVersionInfo(
                    24,
                    "Nougat",
                    R.drawable.api_nougat
            ),
            new AndroidVersionInfo(
                    26,
                    "Oreo",
                    R.drawable.api_oreo
            ),
            new AndroidVersionInfo(
                    28,
                    "Pie",
                    R.drawable.api_pie
            ),
            new AndroidVersionInfo(
                    29,
                    "Android 10",
                    "Q",
                    R.drawable.api_q
            ),
            new AndroidVersionInfo(
                    30,
                    "Android 11",
                    "R",
                    R.drawable.api_r
            ),
            new AndroidVersionInfo(
                    31,
                    "Android 12",
                    "S",
                    R.drawable.api_s
            ),
            new AndroidVersionInfo(
                    10000,
                    "Future API",
                    "?"
            )
    };

    @NonNull
    public final AndroidVersionInfo findVersion(int apiLevel) {
        // Levels above 10000 skip the table and get a synthetic entry.
        if (apiLevel <= 10000) {
            // Scans from the newest entry down, so the first match is the release that contains
            // the level. For example, 27 returns Oreo (26), 50 returns Android 12 (31), and 10000
            // returns "Future API".
            for (int i = VERSIONS.length - 1; i >= 0; i--) {
                AndroidVersionInfo ret = VERSIONS[i];
                if (ret.majorApi <= apiLevel)
                    return ret;
            }
        }
        // Reached for levels above 10000, and for negative levels, since no entry is at or below
        // them.
        return createFallbackVersion(apiLevel);
    }

    public final String getVersionName(int apiLevel) {
        return findVersion(apiLevel).name;
    }

    /**
     * Builds an entry from the number alone. For example, 10001 gives name "API 10001", short name
     * "10001" and the unknown-API icon.
     */
    public final AndroidVersionInfo createFallbackVersion(int apiLevel) {
        return new AndroidVersionInfo(
                apiLevel,
                "API " + apiLevel,
                String.valueOf(apiLevel)
        );
    }
}
