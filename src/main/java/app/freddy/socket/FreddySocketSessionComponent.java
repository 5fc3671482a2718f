package app.freddy.socket;

/**
 * The Freddy sockets of one ticket session; each connection it creates has its own channels.
 */
public interface FreddySocketSessionComponent {
    FreddyConnectionFactory freddyConnectionFactory();

    interface FreddyConnectionFactory {
        FreddyConnection create();
    }
}
