/*
 * Three device kinds: base station, camera and siren.
 */
package com.synelin.data.enum_

enum class Devices {
    BaseStation, Camera, Siren
}
