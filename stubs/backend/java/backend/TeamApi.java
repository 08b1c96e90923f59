package backend;

/**
 * Team, VIP and agent: fans, star levels, VIP levels and agent settings.
 */
final class TeamApi {

    static void register(Backend b) {
    }
}
