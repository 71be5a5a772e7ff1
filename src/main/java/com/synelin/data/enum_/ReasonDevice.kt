package com.synelin.data.enum_

/**
 * Two constants, Reason and Device, with no attached values.
 */
enum class ReasonDevice {
    Reason,
    Device
}
