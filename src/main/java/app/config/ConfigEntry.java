/*
 * Immutable holder for one configuration entry. Its nine public final fields are set once by the
 * constructor and never reassigned, and the class has no logic of its own.
 */
package app.config;

import states.ConfigState;
import states.ConfigStateImpl;

public final class ConfigEntry {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final ConfigState status;
    public final String label;
    public final String tag;
    public final String summary;
    public final int priority;

    /**
     * The status argument is typed as ConfigStateImpl but stored in the broader ConfigState field,
     * so readers of status see only the interface type.
     */
    public ConfigEntry(String title, String subtitle, String description, String url, ConfigStateImpl status, String label, String tag, String summary, int priority) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
        this.status = status;
        this.label = label;
        this.tag = tag;
        this.summary = summary;
        this.priority = priority;
    }
}
