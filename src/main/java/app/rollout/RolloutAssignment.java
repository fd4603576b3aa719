/*
 * Value object for one rollout assignment: a rollout id, a variant id, a parameter key and value,
 * and a template version. Because it extends RolloutEncoderConfig, initializing this class first
 * runs that class's static block, which registers the JSON encoder. equals, hashCode and toString
 * all cover the five fields.
 */
package app.rollout;

import text.TextFormat;

public final class RolloutAssignment extends RolloutEncoderConfig {

    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final String variantId;
    public final long templateVersion;


    /**
     * The arguments are stored without null checks, but equals and hashCode call methods on all
     * four strings.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {

        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
     
        if (obj instanceof RolloutEncoderConfig) {
            RolloutEncoderConfig rolloutEncoderConfig = (RolloutEncoderConfig) obj;
            String str = this.rolloutId;
            RolloutAssignment rolloutAssignment = (RolloutAssignment) rolloutEncoderConfig;
            // Strings are compared with String.equals and the version by value. All five fields
            // must match for the result to be true.
            if (str.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                result = true;
            } else {
                result = false;
            }
            
            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long j = this.templateVersion;
        // Each string hash is XORed with 1000003 and then multiplied by 1000003, in field order.
        // The long version is folded to an int by XORing its high and low halves, as Long.hashCode
        // does.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        return TextFormat.appendAndFinish(sb, this.templateVersion, "}");
    }

}
