// Stand-in for the WorldEdit plug-in, which no registry here serves: only what SI calls.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
}
