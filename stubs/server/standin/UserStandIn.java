/*
 * Stand-in for the app's back-end, the account part (componentuser: login, register, password, bindings, profile, settings): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class UserStandIn {
    private final StandInServer server;

    UserStandIn(StandInServer server) {
        this.server = server;
    }
}
