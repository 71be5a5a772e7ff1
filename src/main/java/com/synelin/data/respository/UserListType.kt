/*
 * Captures ArrayList<User> as a Gson TypeToken so the element type is kept at runtime.
 */
package com.synelin.data.respository

import com.synelin.data.entity.settings.User
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class UserListType : TypeToken<ArrayList<User>>()
