/*
 * Serializable value holding an IP address, a total size and item counts for each category; data
 * class equality compares all fields.
 */
package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import java.io.Serializable

data class ErCodeBean(
    val ip: String,
    val totalSize: Long,
    val photoCount: Int,
    val videoCount: Int,
    val documentsCount: Int,
    val appCount: Int,
    val audioCount: Int,
    val contactCount: Int
) : Serializable
