package server;

import java.util.Map;

/**
 * Endpoints of the local server: sign-in, registration, passwords, codes, uploads, basic config.
 */
class UserApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
