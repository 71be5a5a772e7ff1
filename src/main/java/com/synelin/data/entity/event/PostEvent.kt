/*
 * Groups a bs_id, a type and a code as three required, mutable strings.
 */
package com.synelin.data.entity.event

data class PostEvent(
    var bs_id : String,
    var type : String,
    var code : String

)
