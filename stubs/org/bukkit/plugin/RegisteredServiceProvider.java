// Stand-in for the Bukkit 1.12.2 API, the Minecraft server's, which no registry here serves: only what SI calls.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private final T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
