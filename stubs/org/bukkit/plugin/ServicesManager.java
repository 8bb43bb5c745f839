// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/** The providers that plug-ins register for a service class, as Vault's economy plug-in registers its Economy. */
public class ServicesManager {

    private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

    public <T> void register(Class<T> service, T provider) {
        registrations.put(service, new RegisteredServiceProvider<>(provider));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) registrations.get(service);
    }
}
