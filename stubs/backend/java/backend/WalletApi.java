package backend;

/**
 * Assets and wallet: 共享值, the STT accounts, coupons, the ST wallet and transfers, logs, rewarded videos.
 */
final class WalletApi {

    static void register(Backend b) {
    }
}
