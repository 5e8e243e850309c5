package app.config;

import androidx.annotation.Nullable;

import serialization.SerializedKey;

/**
 * Each field is bound to the JSON key in its annotation; the array and view limit fields may be
 * null.
 */
public final class AggregationConfig {

    @SerializedKey("enabled")
    public boolean enabled;

    @SerializedKey("aggregation_filters")
    @Nullable
    public String[] aggregationFilters;

    @SerializedKey("aggregation_time_windows")
    @Nullable
    public int[] aggregationTimeWindows;

    @SerializedKey("view_limit")
    @Nullable
    public ViewLimit viewLimit;
}
