package states;

/** Stand-in for a library config status type (obfuscated name states.ConfigState). */
public interface ConfigState {
}
