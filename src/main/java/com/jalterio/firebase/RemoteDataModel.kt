/*
 * Holds seven named settings entries that Gson fills from a JSON object whose capitalized keys
 * appear in each SerializedName. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and an entry missing from the JSON keeps RemoteDetailSettings("", true,
 * "true").
 */
package com.jalterio.firebase

import com.google.gson.annotations.SerializedName

data class RemoteDataModel(
    @SerializedName("LanguageNative") val languageNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("ShareScreenNative") val shareScreenNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("VideoSavingDialogNative") val videoSavingDialogNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("VideoPlayerBanner") val videoPlayerBanner: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("MainBanner") val mainBanner: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("MainNative") val mainNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @SerializedName("OnboardingNative") val onboardingNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
) {
    /**
     * Returns empty text, so printing an instance shows none of its entries.
     */
    override fun toString(): String {
        return ""
    }

}
