package app.config;

/**
 * Sample class that holds all the information like name,index,timestamp
 */

public final class Sample {

    /**
     * Field that holds the name of the sample
     */
    public final String name;

    /**
     * Field that holds the index of the sample
     */
    public final int index;

    /**
     * Field that holds the timestamp or the duration of the sample
     */
    public final long timestamp;

    /**
     * Constructor that sets the sampleName,sampleIndex and sampleTimestamp
     */
    public Sample(String sampleName, int sampleIndex, long sampleTimestamp) {
        // The three fields are final and set only here; values are kept as passed, with no null or
        // range check.
        name = sampleName;
        index = sampleIndex;
        timestamp = sampleTimestamp;
    }
}
