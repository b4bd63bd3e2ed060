/*
 * Part of the local stand-in for the app's web service (see StubServer): a refused request, answered
 * with the app's own status code (1 warning, 1002 user not found, 1005 invalid credentials, 1023
 * device limit reached, 1024 deactivated, 1028 unknown board, 1029 board changed, 1030 access code
 * disabled, 1032 agent disabled, 1034 access code not valid).
 */
package stubserver;

final class Fault extends RuntimeException {

    static final int WARNING = 1;
    static final int USER_NOT_FOUND = 1002;
    static final int INVALID_CREDENTIALS = 1005;
    static final int DEVICE_LIMIT_REACHED = 1023;
    static final int DEVICE_DEACTIVATED = 1024;
    static final int BOARD_INVALID_ID = 1028;
    static final int BOARD_CHANGED = 1029;
    static final int ACCESS_CODE_DISABLED = 1030;
    static final int AGENT_DISABLED = 1032;
    static final int ACCESS_CODE_NOT_VALID = 1034;

    final int code;

    Fault(int code, String message) {
        super(message);
        this.code = code;
    }
}
