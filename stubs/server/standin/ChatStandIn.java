/*
 * Stand-in for the app's back-end, the chat part (IM token, groups, contacts, system notifications): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

public final class ChatStandIn {
    private final StandInServer server;

    ChatStandIn(StandInServer server) {
        this.server = server;
    }
}
