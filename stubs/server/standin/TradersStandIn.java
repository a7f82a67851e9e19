/*
 * Stand-in for the app's back-end, the copy-trading part (trader ranking, signal groups, trader detail, subscriptions): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class TradersStandIn {
    private final StandInServer server;

    TradersStandIn(StandInServer server) {
        this.server = server;
    }
}
