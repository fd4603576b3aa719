/*
 * During class initialization, builds a JSON data encoder configuration that registers the rollout
 * assignment encoder for both this base type and RolloutAssignment.
 */
package app.rollout;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.remoteconfig.interop.rollouts.AutoRolloutAssignmentEncoder;

public abstract class RolloutEncoderConfig {

    public static final int version;

    static {
        version = 0;
        JsonDataEncoderBuilder config = new JsonDataEncoderBuilder();
        AutoRolloutAssignmentEncoder.RolloutAssignmentEncoder encoder = AutoRolloutAssignmentEncoder.RolloutAssignmentEncoder.INSTANCE;
        // The same encoder instance serves both classes.
        config.registerEncoder(RolloutEncoderConfig.class, encoder);
        config.registerEncoder(RolloutAssignment.class, encoder);
    }
}
