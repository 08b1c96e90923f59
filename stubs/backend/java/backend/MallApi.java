package backend;

/**
 * The goods mall: categories, goods, SKUs and the cart.
 */
final class MallApi {

    static void register(Backend b) {
    }
}
