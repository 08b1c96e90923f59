package backend;

/**
 * The personal centre: the endpoints MyFragment and its settings call.
 */
final class MineApi {

    static void register(Backend b) {
    }
}
