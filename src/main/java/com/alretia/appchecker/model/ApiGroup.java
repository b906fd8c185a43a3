/*
 * Immutable value giving how many items share one target API major version and what percentage of
 * the total they make up, with value-based equality and a Moshi-generated JSON adapter.
 */
package com.alretia.appchecker.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ApiGroup {
    public final int targetApiMajor;
    public final int count;
    public final float percentage;

    public ApiGroup(int targetApiMajor, int count, float percentage) {
        this.targetApiMajor = targetApiMajor;
        this.count = count;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiGroup)) {
            return false;
        }
        ApiGroup group = (ApiGroup) o;
        if (targetApiMajor != group.targetApiMajor) {
            return false;
        }
        if (count != group.count) {
            return false;
        }
        // Float.compare is used instead of != so that NaN equals itself and 0.0f differs from
        // -0.0f, which matches Float.hashCode and keeps equal objects hashing alike.
        if (Float.compare(percentage, group.percentage) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with factor 31: for (30, 2, 0.0f) it gives 30*31=930, then
        // (2+930)*31=28892, plus Float.hashCode(0.0f)=0, so 28892.
        int i = Integer.hashCode(targetApiMajor) * 31;
        int i1 = (Integer.hashCode(count) + i) * 31;
        return Float.hashCode(percentage) + i1;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ApiGroup(targetApiMajor=").append(targetApiMajor).append(", count=")
                .append(count).append(", percentage=").append(percentage).append(')').toString();
    }
}
