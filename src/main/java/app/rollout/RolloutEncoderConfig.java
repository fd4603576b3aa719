package app.rollout;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public abstract class RolloutEncoderConfig {

    public static final int version;

    static {
        // version is always 0; both classes then share one encoder.
        version = 0;
        JsonDataEncoderBuilder config = new JsonDataEncoderBuilder();
        J6.a_2 encoder = J6.a_2.a;
        config.registerEncoder(RolloutEncoderConfig.class, encoder);
        config.registerEncoder(RolloutAssignment.class, encoder);
    }
}
