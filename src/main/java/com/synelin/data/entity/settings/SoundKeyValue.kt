package com.synelin.data.entity.settings

/**
 * One alert sound in the sound list: its name and whether it is the chosen one.
 */
data class SoundKeyValue(var key: String, var value: Any)
