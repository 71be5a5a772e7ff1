/*
 * Gson TypeToken subclass capturing ProfileResponse for deserialization.
 */
package com.synelin.data.respository

import com.synelin.data.entity.poolqye.profile.ProfileResponse
import com.google.gson.reflect.TypeToken

class ProfileResponseType : TypeToken<ProfileResponse>()
