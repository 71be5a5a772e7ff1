/*
 * Describes one selectable option with two integer image values, a name, a code and a mutable
 * selection flag.
 */
package com.synelin.data.entity.poolqye

data class SpinnerData (
    var image : Int,
    var selectedImage : Int,
    var name:String,
    var code:String,
    var isSelected : Boolean,
)
