package com.synelin.data.entity

/**
 * A selectable fence entry; every field is mutable.
 */
data class FenceItem (var id:String, var positon:String, var selected:Boolean)
