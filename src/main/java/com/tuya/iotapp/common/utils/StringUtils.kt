/*
 * Joins strings with a separator by putting the separator before each element and then cutting off
 * the first one.
 */
package com.tuya.iotapp.common.utils

class StringUtils {
    companion object {
        fun join(array: Array<String>, separator: String): String {
            var joinedString = ""
            for (_string: String in array) {
                joinedString += separator + _string
            }
            // ["a","b"] with "," builds ",a,b" and becomes "a,b"; an empty array never enters this
            // branch, so it returns "".
            if (joinedString.length > 0) {
                // drop the leading separator
                joinedString = joinedString.substring(separator.length)
            }
            return joinedString;
        }
    }
}
