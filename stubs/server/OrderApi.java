package server;

import java.util.Map;

/**
 * Endpoints of the local server: orders, payment parameters, family, outpatient cards.
 */
class OrderApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
