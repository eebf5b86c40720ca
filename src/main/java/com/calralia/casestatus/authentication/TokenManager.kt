package com.calralia.casestatus.authentication

import android.content.Context
import com.calralia.casestatus.models.UserChild

/**
 * Keeps the session in the "CASE_STATUS" preferences (cleared on logout): the auth token, and the
 * selected child's id and type (client, attorney or paralegal).
 */
class TokenManager private constructor() {

    fun getAuthToken(context: Context): String? = preferences(context).getString(AUTH_TOKEN, null)

    /** Stores the token after login; null removes it. */
    fun setAuthToken(context: Context, token: String?) {
        preferences(context).edit().putString(AUTH_TOKEN, token).apply()
    }

    /** Stores the selected child; (null, null) clears it. */
    fun updateUserData(context: Context, userId: String?, userType: String?) {
        preferences(context).edit()
            .putString(USER_ID, userId)
            .putString(USER_TYPE, userType)
            .apply()
    }

    /** Remembers the user's children as "type:childId" entries, comma-separated. */
    fun updateUserChildren(context: Context, userChildren: List<UserChild>) {
        val children = userChildren.joinToString(",") { "${it.type}:${it.childId}" }
        preferences(context).edit().putString(USER_CHILDREN, children).apply()
    }

    fun getUserId(context: Context): String? = preferences(context).getString(USER_ID, null)

    fun getUserType(context: Context): String? = preferences(context).getString(USER_TYPE, null)

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "CASE_STATUS"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val USER_ID = "USER_ID"
        private const val USER_TYPE = "USER_TYPE"
        private const val USER_CHILDREN = "USER_CHILDREN"

        private val manager = TokenManager()

        @JvmStatic
        fun getManager(): TokenManager = manager
    }
}
