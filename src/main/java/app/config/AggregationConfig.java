/*
 * Holds aggregation settings that Gson reads from the JSON keys named in each annotation; the
 * filters, time windows and view limit are marked nullable.
 */
package app.config;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AggregationConfig {

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("aggregation_filters")
    @Nullable
    public String[] aggregationFilters;

    @SerializedName("aggregation_time_windows")
    @Nullable
    public int[] aggregationTimeWindows;

    @SerializedName("view_limit")
    @Nullable
    public ViewLimit viewLimit;
}
