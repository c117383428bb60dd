package server;

import java.util.Map;

/**
 * Endpoints of the local server: profile, account and security.
 */
class MineApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
