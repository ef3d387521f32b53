// Stand-in for the Flutter embedding (not served here), shrunk name: EventChannel.
package f.a.c.a;

public class c_2 {
    private final f.a.c.a.b messenger;
    private final String name;

    public c_2(f.a.c.a.b messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(d_2 handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface d_2 {
        void a(Object arguments, b events);

        void a(Object arguments);
    }

    public interface b {
        void a(Object event);
    }
}
