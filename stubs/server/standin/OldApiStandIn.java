/*
 * Stand-in for the app's back-end, the older app versions' RPC endpoint (/api/Request/Action?RequestType=N): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class OldApiStandIn {
    private final StandInServer server;

    OldApiStandIn(StandInServer server) {
        this.server = server;
    }
}
