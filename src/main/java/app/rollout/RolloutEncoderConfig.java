package app.rollout;

public abstract class RolloutEncoderConfig {

    public static final int version;

    static {
        // version is always 0; both classes then share one encoder.
        version = 0;
        q6.d config = new q6.d();
        J6.a_2 encoder = J6.a_2.a;
        config.a(RolloutEncoderConfig.class, encoder);
        config.a(RolloutAssignment.class, encoder);
    }
}
