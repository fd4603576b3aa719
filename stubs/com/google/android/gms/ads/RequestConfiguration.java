package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mobile-ads SDK's RequestConfiguration: the child-directed and under-age-of-consent tags, the max ad
 * content rating, the test device ids and the personalization state, read through their getters.
 */
public final class RequestConfiguration {
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;
    private final int publisherPrivacyPersonalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, ArrayList<String> testDeviceIds, int publisherPrivacyPersonalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
        this.publisherPrivacyPersonalizationState = publisherPrivacyPersonalizationState;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    /**
     * Stand-in for the SDK's RequestConfiguration.Builder; the fields are what the app's copy of the SDK's
     * initialisation reads (tags -1 unspecified, rating null unset).
     */
    public static final class Builder {
        public int tagForChildDirectedTreatment = -1;
        public int tagForUnderAgeOfConsent = -1;
        public int publisherPrivacyPersonalizationState = 0;
        public String maxAdContentRating = null;
        public final ArrayList<String> testDeviceIds = new ArrayList<>();

        /** -1, 0 or 1; anything else is logged and ignored */
        public Builder setTagForChildDirectedTreatment(int tag) {
            if (tag == -1 || tag == 0 || tag == 1) {
                this.tagForChildDirectedTreatment = tag;
            } else {
                adlog.AdLog.error("Invalid value passed to setTagForChildDirectedTreatment: " + tag);
            }
            return this;
        }

        /** null or "" clears it; G, PG, T, MA are kept; anything else is logged and ignored */
        public Builder setMaxAdContentRating(String rating) {
            if (rating == null || rating.isEmpty()) {
                this.maxAdContentRating = null;
            } else if (rating.equals("G") || rating.equals("PG") || rating.equals("T") || rating.equals("MA")) {
                this.maxAdContentRating = rating;
            } else {
                adlog.AdLog.error("Invalid value passed to setMaxAdContentRating: " + rating);
            }
            return this;
        }
    }
}
