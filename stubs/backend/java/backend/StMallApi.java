package backend;

/**
 * The ST mall: welfare packs, coupon goods, gold exchange, orders and paying.
 */
final class StMallApi {

    static void register(Backend b) {
    }
}
