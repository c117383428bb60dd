package server;

import java.util.Map;

/**
 * Endpoints of the local server: consultations, amounts, articles.
 */
class FindApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
