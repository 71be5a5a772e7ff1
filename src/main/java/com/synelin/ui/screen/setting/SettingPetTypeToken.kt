/*
 * Supplies the generic type Gson needs to parse EventSettingResponse JSON.
 */
package com.synelin.ui.screen.setting

import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.google.gson.reflect.TypeToken

class SettingPetTypeToken : TypeToken<EventSettingResponse>()
