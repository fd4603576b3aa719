package com.jalterio.firebase

import com.google.gson.annotations.SerializedName

/**
 * The serialized name of each property matches its Kotlin name. cta_color is a String, so its default
 * "true" is text, not a Boolean.
 */
data class RemoteDetailSettings(
    @SerializedName(value = "id") val id : String = "off",
    @SerializedName(value = "hide") val hide: Boolean = true,
    @SerializedName(value = "cta_color") val cta_color: String = "true"
){
    /**
     * Prints only id and hide, labelled as Key and value. cta_color is left out.
     */
    override fun toString(): String {
        return "( Key:  $id" + ", " + "value : $hide" + ")"
    }
}
