package player;

import java.io.Serializable;

/** One subtitle file handed to the player screen: its path or URL. */
public final class SubtitleParams implements Serializable {
    public final String url;

    public SubtitleParams(String url) {
        this.url = url;
    }
}
