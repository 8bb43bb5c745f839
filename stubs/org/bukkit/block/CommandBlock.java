// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.block;

public interface CommandBlock extends BlockState {

    void setCommand(String command);

    void setName(String name);
}
