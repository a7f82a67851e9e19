/*
 * Stand-in for the app's back-end, the social feed part (posts, comments, likes, collections, drafts' uploads, competition shares): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class SocialStandIn {
    private final StandInServer server;

    SocialStandIn(StandInServer server) {
        this.server = server;
    }
}
