package backend;

/**
 * Pushers and travel codes.
 */
final class TravelApi {

    static void register(Backend b) {
    }
}
