package states;

/** Stand-in for the concrete config status (obfuscated name states.ConfigStateImpl). */
public class ConfigStateImpl implements ConfigState {
}
