/*
 * Moshi adapter that writes ApiGroup as a JSON object with keys targetApiMajor, count and
 * percentage and reads it back. Writing emits the three keys in that fixed order. Reading matches
 * names against a prebuilt options table and collects each value into a nullable box. Only after
 * the object closes does it check that all three were seen before building the ApiGroup. One int
 * adapter serves both integer fields.
 */
package com.alretia.appchecker.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

public final class ApiGroupJsonAdapter extends JsonAdapter<ApiGroup> {

    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Float> floatAdapter;

    public ApiGroupJsonAdapter(Moshi moshi) {
        // The order here sets the indexes selectName returns: 0 for targetApiMajor, 1 for count, 2
        // for percentage.
        JsonReader.Options names = JsonReader.Options.of("targetApiMajor", "count", "percentage");
        this.options = names;
        Class cls = Integer.TYPE;
        Set emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(cls, emptySet, "targetApiMajor");
        this.intAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(Float.TYPE, emptySet, "percentage");
        this.floatAdapter = adapter2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ApiGroup");
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void toJson(JsonWriter writer, ApiGroup apiGroup) throws IOException {
        // A null ApiGroup is rejected, so callers that need nulls must wrap this adapter with
        // nullSafe().
        Objects.requireNonNull(apiGroup, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("targetApiMajor");
        this.intAdapter.toJson(writer, Integer.valueOf(apiGroup.targetApiMajor));
        writer.name("count");
        this.intAdapter.toJson(writer, Integer.valueOf(apiGroup.count));
        writer.name("percentage");
        this.floatAdapter.toJson(writer, Float.valueOf(apiGroup.percentage));
        writer.endObject();
    }

    @Override
    public ApiGroup fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed so that null means the key has not been seen yet.
        Integer targetApiMajor = null;
        Integer count = null;
        Float percentage = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unknown key yields -1, and both its name and its value are skipped, so extra
            // fields in the JSON are ignored.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    // An explicit JSON null for a primitive field throws at once instead of
                    // counting as absent.
                    if (index == 2 && (percentage = this.floatAdapter.fromJson(reader)) == null) {
                        JsonDataException percentageNull = Util.unexpectedNull("percentage", "percentage", reader);
                        throw percentageNull;
                    }
                } else if ((count = this.intAdapter.fromJson(reader)) == null) {
                    JsonDataException countNull = Util.unexpectedNull("count", "count", reader);
                    throw countNull;
                }
            } else if ((targetApiMajor = this.intAdapter.fromJson(reader)) == null) {
                JsonDataException targetNull = Util.unexpectedNull("targetApiMajor", "targetApiMajor", reader);
                throw targetNull;
            }
        }
        reader.endObject();
        // Missing keys are reported only after the whole object is read, checked in field order,
        // so an object lacking both count and percentage fails naming count.
        if (targetApiMajor == null) {
            JsonDataException targetMissing = Util.missingProperty("targetApiMajor", "targetApiMajor", reader);
            throw targetMissing;
        }
        int intValue = targetApiMajor.intValue();
        if (count == null) {
            JsonDataException countMissing = Util.missingProperty("count", "count", reader);
            throw countMissing;
        }
        int intValue2 = count.intValue();
        if (percentage != null) {
            return new ApiGroup(intValue, intValue2, percentage.floatValue());
        }
        JsonDataException percentageMissing = Util.missingProperty("percentage", "percentage", reader);
        throw percentageMissing;
    }
}
