package com.jalterio.firebase

import O6.b_2

/**
 * Each slot defaults to an empty id with hide set to true, not the "off" id that
 * RemoteDetailSettings itself defaults to.
 */
data class RemoteDataModel(
    @b_2("LanguageNative") val LanguageNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("ShareScreenNative") val ShareScreenNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("VideoSavingDialogNative") val VideoSavingDialogNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("VideoPlayerBanner") val VideoPlayerBanner: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("MainBanner") val MainBanner: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("MainNative") val MainNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
    @b_2("OnboardingNative") val OnboardingNative: RemoteDetailSettings = RemoteDetailSettings("",true, "true"),
) {
    override fun toString(): String {
        return ""
    }

}
