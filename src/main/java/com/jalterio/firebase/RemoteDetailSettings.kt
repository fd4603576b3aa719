package com.jalterio.firebase

import O6.b_2

/**
 * The b_2 string on each property matches its Kotlin name. cta_color is a String, so its default
 * "true" is text, not a Boolean.
 */
data class RemoteDetailSettings(
    @b_2(value = "id") val id : String = "off",
    @b_2(value = "hide") val hide: Boolean = true,
    @b_2(value = "cta_color") val cta_color: String = "true"
){
    /**
     * Prints only id and hide, labelled as Key and value. cta_color is left out.
     */
    override fun toString(): String {
        return "( Key:  $id" + ", " + "value : $hide" + ")"
    }
}
