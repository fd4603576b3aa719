/*
 * Immutable result of parsing one record: a timestamp, a config item, a source value, two weights
 * and a retry count, all public final and fixed by the constructor.
 */
package app.config;

import values.ConfigValue;

import items.ConfigItem;

public final class ParsedRecord {
    public final long timestamp;
    public final ConfigItem config;
    public final ConfigValue source;
    public final double weightX;
    public final double weightY;
    public final int retryCount;

    public ParsedRecord(long timestamp, ConfigItem config, ConfigValue source, double weightX, double weightY, int retryCount) {
        this.timestamp = timestamp;
        this.config = config;
        this.source = source;
        this.weightX = weightX;
        this.weightY = weightY;
        this.retryCount = retryCount;
    }
}
