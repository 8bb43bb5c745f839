// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.potion.PotionEffect;

/** The server's item meta: one object of every meta type, keeping each value set on it in the order set. */
class StandInItemMeta implements BannerMeta, BlockStateMeta, BookMeta, EnchantmentStorageMeta, FireworkMeta,
        LeatherArmorMeta, PotionMeta, SkullMeta, SpawnEggMeta {

    private final Map<String, Object> values = new LinkedHashMap<>();
    /**
     * Here a command block by default; on a server the state's type follows the item's material.
     */
    private BlockState blockState = new StandInCommandBlock();
    private GameProfile profile;

    @SuppressWarnings("unchecked")
    private void add(String key, Object value) {
        ((List<Object>) values.computeIfAbsent(key, k -> new ArrayList<>())).add(value);
    }

    public void setDisplayName(String name) {
        values.put("name", name);
    }

    public void setLore(List<String> lore) {
        values.put("lore", lore);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            add("flags", flag);
        }
    }

    /**
     * Kept at any level and repeated, unlike Bukkit, which drops an out-of-range level without
     * ignoreLevelRestriction and replaces a present enchantment.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        add("enchants", enchantment + ":" + level);
    }

    public void setUnbreakable(boolean unbreakable) {
        values.put("unbreakable", unbreakable);
    }

    public void setColor(Color color) {
        values.put("color", color);
    }

    /**
     * Overwrite is ignored and effects are appended; Bukkit replaces or refuses one of the same
     * type.
     */
    public void addCustomEffect(PotionEffect effect, boolean overwrite) {
        add("effects", effect);
    }

    public void addPattern(Pattern pattern) {
        add("patterns", pattern);
    }

    public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        add("stored", enchantment + ":" + level);
    }

    public void setAuthor(String author) {
        values.put("author", author);
    }

    public void setPages(List<String> pages) {
        values.put("pages", pages);
    }

    public void setGeneration(Generation generation) {
        values.put("generation", generation);
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
        values.put("block", blockState);
    }

    public void setSpawnedType(EntityType type) {
        values.put("entity", type);
    }

    public void setPower(int power) {
        values.put("power", power);
    }

    @Override
    public String toString() {
        return values + (profile == null ? "" : " " + profile);
    }

    private static class StandInCommandBlock implements CommandBlock {

        private final Map<String, String> values = new LinkedHashMap<>();

        public void setCommand(String command) {
            values.put("command", command);
        }

        public void setName(String name) {
            values.put("name", name);
        }

        @Override
        public String toString() {
            return "CommandBlock" + values;
        }
    }
}
