/*
 * Builds display text about the running device. buildInfoText produces a line such as "Android 12
 * ∙ API 31 ∙ 64 bit", optionally with the values in bold. DeviceInfoFormatter holds static helpers
 * for human-readable byte sizes and for a small unit suffix. DisplayInfo is a value holder for
 * three pieces of display text, with equality over all three.
 */
package app.main;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TextFormatter {

    /**
     * Shared, stateless instance passed as the first argument to the static helpers.
     */
    public static final DeviceInfoFormatter Companion = new DeviceInfoFormatter(null);
    public final Context appContext;

    /**
     * Holds three text values. The constructor rejects nulls, and equals and hashCode compare all
     * three fields.
     */
    public static final class DisplayInfo {
        public final CharSequence screenInfo;
        public final CharSequence densityInfo;
        public final CharSequence screenSize;

        public DisplayInfo(CharSequence screenInfo, CharSequence densityInfo,
                    CharSequence screenSize) {
            Intrinsics.checkNotNullParameter(screenInfo, "screenInfo");
            Intrinsics.checkNotNullParameter(densityInfo, "densityInfo");
            Intrinsics.checkNotNullParameter(screenSize, "screenSize");
            this.screenInfo = screenInfo;
            this.densityInfo = densityInfo;
            this.screenSize = screenSize;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisplayInfo)) {
                return false;
            }
            DisplayInfo displayInfo = (DisplayInfo) obj;
            return Intrinsics.areEqual(this.screenInfo, displayInfo.screenInfo) && Intrinsics
                    .areEqual(this.densityInfo, displayInfo.densityInfo) && Intrinsics
                    .areEqual(this.screenSize, displayInfo.screenSize);
        }

        public final int hashCode() {
            CharSequence charSequence = this.screenInfo;
            int screenSizeHash = 0;
            int hashCode = (charSequence != null ? charSequence.hashCode() : 0) * 31;
            CharSequence charSequence2 = this.densityInfo;
            int hashCode2 = (hashCode + (charSequence2 != null ? charSequence2.hashCode() : 0)) *
                    31;
            CharSequence charSequence3 = this.screenSize;
            if (charSequence3 != null) {
                screenSizeHash = charSequence3.hashCode();
            }
            return hashCode2 + screenSizeHash;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("DisplayInfo(screenInfo=");
            builder.append(this.screenInfo);
            builder.append(", densityInfo=");
            builder.append(this.densityInfo);
            builder.append(", screenSize=");
            builder.append(this.screenSize);
            builder.append(")");
            return builder.toString();
        }
    }

    public TextFormatter(@NotNull Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }

    /**
     * Appends the release string, the API level and the bitness in that order. Bold spans are
     * attached only to those three values, never to the surrounding labels.
     */
    @NotNull
    public final SpannedString buildInfoText(boolean withBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("Android ");
        if (withBold) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not inherit the
            // bold style.
            builder.append(Build.VERSION.RELEASE, new StyleSpan(Typeface.BOLD), 33);
        } else {
            builder.append(Build.VERSION.RELEASE);
        }
        builder.append(" ∙ API ");
        String apiVersion = String.valueOf(Build.VERSION.SDK_INT);
        if (withBold) {
            builder.append(apiVersion, new StyleSpan(Typeface.BOLD), 33);
        } else {
            builder.append(apiVersion);
        }
        builder.append(" ∙ ");
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_64_BIT_ABIS");
        // The device counts as 64-bit if it reports any 64-bit ABI at all; an empty list means 32.
        boolean is64Bit = abis.length != 0;
        String bitness = is64Bit ? "64" : "32";
        if (withBold) {
            builder.append(bitness, new StyleSpan(Typeface.BOLD), 33);
        } else {
            builder.append(bitness);
        }
        DeviceInfoFormatter.appendUnit(Companion, builder, "bit");
        // Copies the builder into an immutable spanned string, spans included.
        return new SpannedString(builder);
    }

    public static final class DeviceInfoFormatter {

        public DeviceInfoFormatter(DefaultConstructorMarker marker) {
        }

        // bit 0 of defaultsMask means "use the default for si"
        public static String formatBytes(DeviceInfoFormatter companion, long bytes, boolean si, int defaultsMask) {
            // When bit 0 is set, the passed si flag is ignored and binary units (powers of 1024)
            // are used.
            if ((defaultsMask & 1) != 0) {
                si = false;
            }
            float unit = si ? 1000.0F : 1024.0F;

            // Values below one unit, including every negative value, are printed as whole bytes,
            // for example "512 B".
            if (bytes < unit) return bytes + " B";
            // The exponent picks the largest unit not above the value. For example, 1536 with unit
            // 1024 gives ln(1536)/ln(1024) ≈ 1.06, so exp is 1.
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            // exp - 1 indexes the prefix letters. Binary prefixes get an "i", so exp 1 gives "Ki"
            // in binary mode and "k" in decimal mode. A long cannot get past exp 6 ("E").
            String pre = (si ? "kMGTPEZY" : "KMGTPEZY").charAt(exp - 1) + (si ? "" : "i");
            // Scales to one decimal place. For example, 1536 becomes "1.5 KiB" in binary mode, and
            // 1500 becomes "1.5 kB" in decimal mode. The decimal separator follows the default
            // locale.
            return String.format("%s %sB", new DecimalFormat("0.0").format(bytes / (float) Math.pow(unit,
                    exp)), pre);
        }

        @NotNull
        public static SpannableStringBuilder appendUnit(DeviceInfoFormatter deviceInfoFormatter,
                                                 @NotNull SpannableStringBuilder
                                                         spannableStringBuilder, String unit) {
            // Adds a narrow no-break space (U+202F) and the unit at 75% size, so the unit stays on
            // the same line as its number but looks smaller.
            return spannableStringBuilder.append(Intrinsics.stringPlus("\u202F", unit), new RelativeSizeSpan(0.75f), 33);
        }
    }
}
