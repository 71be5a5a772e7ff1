/*
 * Gson TypeToken subclass capturing the APIResponse type.
 */
package com.synelin.data.respository

import com.synelin.data.entity.APIResponse
import com.google.gson.reflect.TypeToken

class ApiResponseTypeP : TypeToken<APIResponse>()
