// Stand-in for the Bukkit 1.12 API, which no registry here serves: only what the plug-in calls.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();
    private final PrintStream log;

    /** log is where the server prints a handler's error. */
    public PluginManager(PrintStream log){
        this.log = log;
    }

    /** Registers every public @EventHandler method of the listener for the event type it takes. */
    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method method : listener.getClass().getMethods()){
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1){
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Runs the handlers for this event's type. A handler that throws is printed to the log, and the rest still run. */
    public void callEvent(Object event){
        for(Entry<Listener, Method> handler : handlers){
            if(handler.getValue().getParameterTypes()[0].isInstance(event)){
                try{
                    handler.getValue().invoke(handler.getKey(), event);
                }catch(InvocationTargetException | IllegalAccessException e){
                    e.printStackTrace(log);
                }
            }
        }
    }
}
