// Stand-in for Forge: its game event bus.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Object> targets = new ArrayList<>();

        @Override
        public void register(Object target) {
            targets.add(target);
        }

        @Override
        public void post(Event event) {
            for (Object target : targets) {
                for (Method method : target.getClass().getMethods()) {
                    // A @SubscribeEvent method without exactly one parameter is skipped here,
                    // whereas Forge's register rejects it with an exception.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(target, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    };
}
