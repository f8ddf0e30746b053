// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Subscribes the object's @SubscribeEvent methods. */
    void register(Object target);

    /** Calls each subscribed method whose parameter type the event is. */
    void post(Event event);
}
