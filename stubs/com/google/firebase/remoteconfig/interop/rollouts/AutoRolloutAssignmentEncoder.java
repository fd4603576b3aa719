package com.google.firebase.remoteconfig.interop.rollouts;

/** Stand-in for Firebase's generated rollout-assignment encoder: RolloutAssignmentEncoder.INSTANCE. */
public final class AutoRolloutAssignmentEncoder {
    private AutoRolloutAssignmentEncoder() {
    }

    /** The encoder of one rollout assignment (private in the library). */
    public static final class RolloutAssignmentEncoder {
        public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

        private RolloutAssignmentEncoder() {
        }
    }
}
