/*
 * Stand-in for the app's back-end, the app module's part (main screen, its push hub and dialogs, feedback): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class AppStandIn {
    private final StandInServer server;

    AppStandIn(StandInServer server) {
        this.server = server;
    }
}
