package server;

import java.util.Map;

/**
 * Endpoints of the local server: health profile, archives, reminders, collected articles.
 */
class HealthApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
