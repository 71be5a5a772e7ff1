package com.synelin.data.enum_

/**
 * Named HTTP status codes: 200, 202 and 204 as successes, plus 400, 401, 403 and 500.
 */
enum class HTTPCode(val code: Int) {
    SUCCESS(200),
    SUCCESS_1(202),
    SUCCESS_4(204),
    FAILER(401),
    SERVER_ERROR(500),
    FORCE_LOGOUT(403),
    BAD_REQUEST(400);
}
