/*
 * Creates a fresh bus and store and subscribes an AthenaParams built from itself to the registry,
 * which must be an ActionClickListener; pending starts empty.
 */
package dispatch;

import com.facebook.login.widget.g_2;

import java.util.ArrayList;

import bus.Bus;
import bus.BusImpl;
import listener.ActionClickListener;
import registry.Registry;
import state.Store;

public final class EventHub {
    public volatile Store store;
    public volatile Bus bus;

    public final ArrayList pending = new ArrayList();

    public EventHub(Registry registry) {
        this.bus = new BusImpl();
        this.store = new g_2(13);

        ((ActionClickListener) registry).subscribe(new AthenaParams(this));
    }
}
