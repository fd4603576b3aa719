package com.google.firebase.encoders.json;

import java.util.HashMap;

/** Stand-in for Firebase encoders' JsonDataEncoderBuilder: registerEncoder(type, encoder) registers an encoder for a type. */
public class JsonDataEncoderBuilder {
    public final HashMap<Class, Object> encoders = new HashMap<>();

    public JsonDataEncoderBuilder registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
