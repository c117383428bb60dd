package server;

import java.util.Map;

/**
 * Endpoints of the local server: system and order messages, consultation-order checks.
 */
class ChatApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
