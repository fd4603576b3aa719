package q6;

import java.util.HashMap;

/** Stand-in for Firebase encoders' JsonDataEncoderBuilder (obfuscated name q6.d): a(type, encoder) registers an encoder for a type. */
public class d {
    public final HashMap<Class, Object> encoders = new HashMap<>();

    public d a(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
