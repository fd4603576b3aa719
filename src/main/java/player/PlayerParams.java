package player;

import java.io.Serializable;
import java.util.List;

/**
 * What the player screen is started with (intent extra "playerParamsExtra"): the video's path or URL and the
 * subtitle files to load beside it.
 */
public final class PlayerParams implements Serializable {
    public final String url;
    public final List<SubtitleParams> subtitles;

    public PlayerParams(String url, List<SubtitleParams> subtitles) {
        this.url = url;
        this.subtitles = subtitles;
    }
}
