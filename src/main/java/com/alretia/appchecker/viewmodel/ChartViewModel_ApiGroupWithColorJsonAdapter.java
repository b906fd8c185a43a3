/*
 * Moshi JSON adapter that turns ChartViewModel.ApiGroupWithColor into a two-field JSON object and
 * reads it back. The constructor builds the name table and the two nested adapters, which toJson
 * and fromJson then share. fromJson matches each name to its index in that table, so the order
 * passed to Options.of must match the switch cases. The nested parts are not written or parsed
 * here but handed to the ApiGroup and int adapters.
 */
package com.alretia.appchecker.viewmodel;

import java.io.IOException;
import com.alretia.appchecker.model.ApiGroup;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ChartViewModel_ApiGroupWithColorJsonAdapter extends JsonAdapter<ChartViewModel.ApiGroupWithColor> {
    /**
     * Name table for selectName: index 0 is "apiGroup" and index 1 is "color", the same numbers as
     * the cases in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<ApiGroup> apiGroupAdapter;

    public final JsonAdapter<Integer> colorAdapter;

    @Override
    public void toJson(JsonWriter writer, ChartViewModel.ApiGroupWithColor apiGroupWithColor) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected up front, and the message points callers to nullSafe() for
        // nullable values.
        Objects.requireNonNull(apiGroupWithColor, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("apiGroup");
        apiGroupAdapter.toJson(writer, apiGroupWithColor.getApiGroup());
        writer.name("color");
        // The int color is boxed and written through the Integer adapter, so its output follows
        // that adapter's format.
        colorAdapter.toJson(writer, apiGroupWithColor.getColor());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the label "GeneratedJsonAdapter(ChartViewModel.ApiGroupWithColor)", which is
        // handy when reading Moshi error messages.
        StringBuilder sb = new StringBuilder(54);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ChartViewModel.ApiGroupWithColor");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Creates the property adapters and prepares the options for parsing
     */
    public ChartViewModel_ApiGroupWithColorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names sets the indexes that selectName returns while parsing.
        JsonReader.Options selectOptions = JsonReader.Options.of("apiGroup", "color");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"apiGroup\", \"color\")");
        options = selectOptions;

        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<ApiGroup> apiAdapter = moshi.adapter(ApiGroup.class, emptySet, "apiGroup");
        Intrinsics.checkNotNullExpressionValue(apiAdapter, "moshi.adapter(ApiGroup::class.java,\n      emptySet(), \"apiGroup\")");
        apiGroupAdapter = apiAdapter;

        // Integer.TYPE asks Moshi for its primitive int adapter, and the empty set means no
        // qualifier annotations apply.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, emptySet, "color");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"color\")");
        colorAdapter = intAdapter;
    }

    /**
     * Parses a JSON object and reads its property values
     */
    @Override
    public ChartViewModel.ApiGroupWithColor fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Each local stays null until its property is read, which is how a missing property is
        // found after the loop.
        ApiGroup apiGroup = null;
        Integer color = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                // An unknown name is skipped along with its value, so extra fields such as
                // {"apiGroup":…, "color":5, "extra":1} are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    apiGroup = apiGroupAdapter.fromJson(reader);
                    // An explicit JSON null fails right away with unexpectedNull, which reports a
                    // different error from an absent property.
                    if (apiGroup == null) {
                        JsonDataException error = Util.unexpectedNull("apiGroup", "apiGroup",
                                reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"apiGroup\",\n            \"apiGroup\", reader)");
                        throw error;
                    }
                    break;
                case 1:
                    // If "color" appears twice, the later value replaces the earlier one, and the
                    // same holds for "apiGroup".
                    color = colorAdapter.fromJson(reader);
                    if (color == null) {
                        JsonDataException error2 = Util.unexpectedNull("color", "color",
                                reader);
                        Intrinsics.checkNotNullExpressionValue(error2, "unexpectedNull(\"color\", \"color\",\n            reader)");
                        throw error2;
                    }
                    break;
            }
        }
        reader.endObject();

        // apiGroup is checked first, so when both properties are absent the error names apiGroup.
        if (apiGroup == null) {
            JsonDataException missing = Util.missingProperty("apiGroup", "apiGroup", reader);
            Intrinsics.checkNotNullExpressionValue(missing, "missingProperty(\"apiGroup\", \"apiGroup\", reader)");
            throw missing;
        }

        if (color == null) {
            JsonDataException missing2 = Util.missingProperty("color", "color", reader);
            Intrinsics.checkNotNullExpressionValue(missing2, "missingProperty(\"color\", \"color\", reader)");
            throw missing2;
        }

        return new ChartViewModel.ApiGroupWithColor(apiGroup, color);
    }
}
