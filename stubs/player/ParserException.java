package player;

import java.io.IOException;

/** Stand-in for ExoPlayer's ParserException (obfuscated name player.ParserException): createMalformed(message, cause). */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createMalformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
