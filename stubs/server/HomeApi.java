package server;

import java.util.Map;

/**
 * Endpoints of the local server: home doctor lists, QR lookups, hospital admission.
 */
class HomeApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
