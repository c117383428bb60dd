package server;

import java.util.Map;

/**
 * Endpoints of the local server: doctors, filters, doctor pages, follows, posts, gifts.
 */
class DoctorApi {

    static void register(Map<String, LocalServer.Handler> routes) {
    }
}
