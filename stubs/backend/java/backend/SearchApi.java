package backend;

/**
 * Searching the goods.
 */
final class SearchApi {

    static void register(Backend b) {
    }
}
