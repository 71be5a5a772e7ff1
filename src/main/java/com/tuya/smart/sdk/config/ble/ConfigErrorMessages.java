/*
 * Translates internal configuration status numbers into text. toErrorCode gives an outward code
 * string, toErrorName gives the constant's name, and describe adds a hint to that name for two
 * cases. The constants are grouped by prefix: DESTROY_CALLED at 1, CONFIG_ in the 100s, CONNECT_
 * in the 200s, BZS_ in the 300s and WIFI_ in the 400s. The class holds no state, so all three
 * methods are pure lookups.
 */
package com.tuya.smart.sdk.config.ble;

public class ConfigErrorMessages {

    /**
     * Matches on literal numbers, not on the constants below, so renumbering a constant does not
     * change this mapping. Internal and outward numbers differ: CONFIG_TIME_OUT, internally 111,
     * returns "106", while "111" comes from internal 1 or 103. Success codes such as 102, 104, 106
     * and 108, and 209, have no case and fall through to the unknown string.
     */
    public static String toErrorCode(int internalCode) {
        // Several internal codes can share one outward code, but each internal code yields exactly
        // one string.
        switch (internalCode) {
            // DESTROY_CALLED and CONFIG_SERVER_REGISTER_ERROR share "111", so the outward code
            // cannot tell them apart.
            case 1:
            case 103:
                return "111";
            case 101:
                return "104";
            case 105:
                return "112";
            // CONFIG_DEVICE_PAIR_ERROR and CONFIG_DEVICE_RESET_PWD_ERROR both become "105".
            case 107:
            case 115:
                return "105";
            case 110:
                return "109";
            case 111:
                return "106";
            case 113:
                return "100";
            case 114:
                return "113";
            case 116:
                return "115";
            case 120:
                return "110";
            case 121:
                return "120";
            // CONNECT_ERROR_STAT and CONNECT_AUTO_DISCONNECT both become "101".
            case 200:
            case 208:
                return "101";
            case 201:
                return "102";
            case 203:
                return "103";
            case 207:
                return "114";
            case 304:
                return "117";
            case 307:
                return "118";
            case 400:
                return "119";
            case 402:
                return "107";
            case 406:
                return "108";
            // Values 409 to 414 have no constant in this class, so toErrorName reports them as
            // unknown, while this switch gives "1" to "6".
            case 409:
                return "1";
            case 410:
                return "2";
            case 411:
                return "3";
            case 412:
                return "4";
            case 413:
                return "5";
            case 414:
                return "6";
        }
        // Unmapped values keep their number, for example 999 gives "unknown[999]".
        return "unknown[" + internalCode + "]";
    }

    /**
     * Falls back to toErrorName for every code except 120 and 208, which get an explanatory
     * suffix; for example, 208 gives "CONNECT_AUTO_DISCONNECT auto disconnect".
     */
    public static String describe(int internalCode) {
        switch (internalCode) {
            case CONFIG_DEVICE_NOT_FOUND:
                return toErrorName(internalCode) + " you need request scan before config,or uuid is wrong";
            case CONNECT_AUTO_DISCONNECT:
                return toErrorName(internalCode) + " auto disconnect";
            default:
                return toErrorName(internalCode);
        }
    }

    /**
     * Uses the constants as case labels, and Java requires these to be distinct, so giving two
     * constants the same value stops this switch from compiling.
     */
    public static String toErrorName(int internalCode) {
        switch (internalCode) {
            case DESTROY_CALLED:
                return "DESTROY_CALLED";
            case CONFIG_DEVICE_NOT_FOUND:
                return "CONFIG_DEVICE_NOT_FOUND";
            case CONFIG_ERROR_AUTH_KEY:
                return "CONFIG_ERROR_AUTH_KEY";
            case CONFIG_TIME_OUT:
                return "CONFIG_TIME_OUT";
            case CONFIG_DEVICE_RESET_PWD_ERROR:
                return "CONFIG_DEVICE_RESET_PWD_ERROR";
            case CONFIG_DEVICE_INFO_GET_ERROR:
                return "CONFIG_DEVICE_INFO_GET_ERROR";
            case CONFIG_DEVICE_INFO_GET_SUCCESS:
                return "CONFIG_DEVICE_INFO_GET_SUCCESS";
            case CONFIG_DEVICE_INFO_TIMEOUT:
                return "CONFIG_DEVICE_INFO_TIMEOUT";
            case CONFIG_SERVER_ALREADY_BIND:
                return "CONFIG_SERVER_ALREADY_BIND";
            case CONFIG_SERVER_DEVICE_DETAIL_ERROR:
                return "CONFIG_SERVER_DEVICE_DETAIL_ERROR";
            case CONFIG_SERVER_REGISTER_ERROR:
                return "CONFIG_SERVER_REGISTER_ERROR";
            case CONFIG_SERVER_REGISTER_SUCCESS:
                return "CONFIG_SERVER_REGISTER_SUCCESS";
            case CONFIG_SERVER_ACTIVE_ERROR:
                return "CONFIG_SERVER_ACTIVE_ERROR";
            case CONFIG_SERVER_ACTIVE_SUCCESS:
                return "CONFIG_SERVER_ACTIVE_SUCCESS";
            case CONFIG_READY_FOR_PAIR:
                return "CONFIG_READY_FOR_PAIR";
            case CONFIG_DEVICE_PAIR_ERROR:
                return "CONFIG_DEVICE_PAIR_ERROR";
            case CONFIG_DEVICE_PAIR_SUCCESS:
                return "CONFIG_DEVICE_PAIR_SUCCESS";
            case CONFIG_UNBIND_SUCCESS:
                return "CONFIG_UNBIND_SUCCESS";
            case CONFIG_CANCEL:
                return "CONFIG_CANCEL";
            case CONNECT_ERROR_STAT:
                return "CONNECT_ERROR_STAT";
            case CONNECT_ERROR_DISCOVER_SERVICE:
                return "CONNECT_ERROR_DISCOVER_SERVICE";
            case CONNECT_DISCOVER_SERVICE:
                return "CONNECT_DISCOVER_SERVICE";
            case CONNECT_PAIR_NO_CONNECT_ERROR:
                return "CONNECT_PAIR_NO_CONNECT_ERROR";
            case CONNECT_ERROR_NOTIFY:
                return "CONNECT_ERROR_NOTIFY";
            case CONNECT_NOTIFY_ONE:
                return "CONNECT_NOTIFY_ONE";
            case CONNECT_NOTIFY_TWO:
                return "CONNECT_NOTIFY_TWO";
            case CONNECT_DIRECTLY_ERROR:
                return "CONNECT_DIRECTLY_ERROR";
            case CONNECT_AUTO_DISCONNECT:
                return "CONNECT_AUTO_DISCONNECT";
            case CONNECT_TAKE_DISCONNECT:
                return "CONNECT_TAKE_DISCONNECT";
            case BZS_DPS_UPDATE:
                return "BZS_DPS_UPDATE";
            case BZS_OTA_START:
                return "BZS_OTA_START";
            case BZS_OTA_FILE_READY:
                return "BZS_OTA_FILE_READY";
            case BZS_OTA_FILE_FAIL:
                return "BZS_OTA_FILE_FAIL";
            case BZS_OTA_UPGRADE_FAIL:
                return "BZS_OTA_UPGRADE_FAIL";
            case BZS_OTA_UPGRADE_SUCCESS:
                return "BZS_OTA_UPGRADE_SUCCESS";
            case BZS_OTA_UPGRADE_PERCENT:
                return "BZS_OTA_UPGRADE_PERCENT";
            case BZS_OTA_TIMEOUT:
                return "BZS_OTA_TIMEOUT";
            case WIFI_PARAM_ERROR:
                return "WIFI_PARAM_ERROR";
            case WIFI_CONFIG_INFO_SENDER_SUCCESS:
                return "WIFI_CONFIG_INFO_SENDER_SUCCESS";
            case WIFI_CONFIG_INFO_SENDER_FAIL:
                return "WIFI_CONFIG_INFO_SENDER_FAIL";
            case WIFI_CONFIG_CHECK_RESULT:
                return "WIFI_CONFIG_CHECK_RESULT";
            case WIFI_CONFIG_CHECK_RESULT_SUCCESS:
                return "WIFI_CONFIG_CHECK_RESULT_SUCCESS";
            case WIFI_CONFIG_CHECK_TOKEN_EXPIRE:
                return "WIFI_CONFIG_CHECK_TOKEN_EXPIRE";
            case WIFI_CONFIG_CONNECT_SUCCESS:
                return "WIFI_CONFIG_CONNECT_SUCCESS";
        }
        // Unknown values give "unknown " plus the number, for example "unknown 409", with a space
        // rather than the brackets that toErrorCode uses.
        return "unknown " + internalCode;

    }

    /**
     * toErrorName and describe follow any change to these values, but toErrorCode keeps its own
     * literal numbers.
     */
    public final static int DESTROY_CALLED = 1;
    public final static int CONFIG_DEVICE_NOT_FOUND = 120;
    public final static int CONFIG_ERROR_AUTH_KEY = 110;

    /**
     * Internal 111 here is not the outward "111"; keep the two number spaces apart when reading
     * logs.
     */
    public final static int CONFIG_TIME_OUT = 111;
    public final static int CONFIG_DEVICE_RESET_PWD_ERROR = 115;
    public final static int CONFIG_DEVICE_INFO_GET_ERROR = 101;
    public final static int CONFIG_DEVICE_INFO_GET_SUCCESS = 102;
    public final static int CONFIG_DEVICE_INFO_TIMEOUT = 121;
    public final static int CONFIG_SERVER_ALREADY_BIND = 114;
    public final static int CONFIG_SERVER_DEVICE_DETAIL_ERROR = 116;
    public final static int CONFIG_SERVER_REGISTER_ERROR = 103;
    public final static int CONFIG_SERVER_REGISTER_SUCCESS = 104;
    public final static int CONFIG_SERVER_ACTIVE_ERROR = 105;
    public final static int CONFIG_SERVER_ACTIVE_SUCCESS = 106;
    public final static int CONFIG_READY_FOR_PAIR = 117;
    public final static int CONFIG_DEVICE_PAIR_ERROR = 107;
    public final static int CONFIG_DEVICE_PAIR_SUCCESS = 108;
    public final static int CONFIG_UNBIND_SUCCESS = 112;
    public final static int CONFIG_CANCEL = 113;

    /**
     * Connection values run from 200 to 209; 202, 204, 205, 206 and 209 have no outward code.
     */
    public final static int CONNECT_ERROR_STAT = 200;
    public final static int CONNECT_ERROR_DISCOVER_SERVICE = 201;
    public final static int CONNECT_DISCOVER_SERVICE = 202;
    public final static int CONNECT_ERROR_NOTIFY = 203;
    public final static int CONNECT_NOTIFY_ONE = 204;
    public final static int CONNECT_NOTIFY_TWO = 205;

    public final static int CONNECT_DIRECTLY_ERROR = 206;
    public final static int CONNECT_TAKE_DISCONNECT = 207;

    /**
     * device auto disconnect.
     */
    public final static int CONNECT_AUTO_DISCONNECT = 208;

    /**
     * device not connect before create bond
     */
    public final static int CONNECT_PAIR_NO_CONNECT_ERROR = 209;

    /**
     * Values run from 300 to 307; only 304 and 307 have outward codes, "117" and "118".
     */
    public final static int BZS_DPS_UPDATE = 300;
    public final static int BZS_OTA_START = 301;
    public final static int BZS_OTA_FILE_READY = 302;
    public final static int BZS_OTA_FILE_FAIL = 303;
    public final static int BZS_OTA_UPGRADE_FAIL = 304;
    public final static int BZS_OTA_UPGRADE_SUCCESS = 305;
    public final static int BZS_OTA_UPGRADE_PERCENT = 306;
    public final static int BZS_OTA_TIMEOUT = 307;

    /**
     * Values run from 400 to 407, with 404 not assigned; 400, 402 and 406 map to "119", "107" and
     * "108".
     */
    public final static int WIFI_PARAM_ERROR = 400;
    public final static int WIFI_CONFIG_INFO_SENDER_SUCCESS = 401;
    public final static int WIFI_CONFIG_INFO_SENDER_FAIL = 402;
    public final static int WIFI_CONFIG_CHECK_RESULT = 403;
    public final static int WIFI_CONFIG_CHECK_RESULT_SUCCESS = 405;
    public final static int WIFI_CONFIG_CHECK_TOKEN_EXPIRE = 406;
    public final static int WIFI_CONFIG_CONNECT_SUCCESS = 407;
}
