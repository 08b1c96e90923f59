package backend;

/**
 * Real-name verification, and the packs the user owns.
 */
final class VerifyApi {

    static void register(Backend b) {
    }
}
