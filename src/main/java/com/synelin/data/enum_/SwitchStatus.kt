package com.synelin.data.enum_

/**
 * Switch states; hibernation's string value is "hibernate", not its own name.
 */
enum class SwitchStatus(val value:String){
    online("online"),
    offline("offline"),
    hibernation("hibernate")
}
