/*
 * Stand-in for the app's back-end, the social directory part (following and fans, news flash and calendar, broker brand pages): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class SocialDirectoryStandIn {
    private final StandInServer server;

    SocialDirectoryStandIn(StandInServer server) {
        this.server = server;
    }
}
