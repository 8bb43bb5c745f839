/*
 * Builds Bukkit ItemStack objects from item definitions stored under "Items.<key>" in the
 * configuration returned by Utils.getDatabase(), and lists the keys that can be built. getItem
 * first creates the stack from Material, Amont and Data, then picks one branch by the
 * case-insensitive Type string. Each branch casts the item meta to the matching meta subtype and
 * applies the shared Name, Lore, Flags and Enchantments settings. It then applies its own
 * type-specific keys and Unbreakable, and writes the meta back. getItemsList supplies the keys
 * that getItem reads, and the private getField helper finds a field by name and type across a
 * class hierarchy so the Skull branch can set a texture profile by reflection.
 */
package ru.zennotra.si;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.CommandBlock;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.zennotra.si.tools.Utils;

/**
 * Holds only static helpers and keeps no copy of any definition; every read goes straight to
 * Utils.getDatabase(), so an edited definition affects the next getItem call.
 */
public class ItemsExecuter {
	/**
	 * Returns a new stack for the definition named value. A Type that matches none of the ten
	 * checks (Normal, Leather_Equipment, Color, Banner, Enchanted_Book, Book, Command, Spawn_Egg,
	 * Skull, Firework) falls through to the end. Material, ItemFlag, DyeColor, PatternType,
	 * EntityType and Generation strings are read with valueOf, so unlike Type they must match the
	 * enum constant names exactly, case included.
	 */
	@SuppressWarnings({"deprecation" })
	public static ItemStack getItem(final String value) {
		// Material.valueOf needs an exact constant name, and an unknown name throws
		// IllegalArgumentException before any branch runs. The count comes from the key spelled
		// Amont. Data is narrowed to short, so a stored 70000 wraps to 4464 (70000 - 65536).
		ItemStack i = new ItemStack(Material.valueOf(Utils.getDatabase().getString("Items." + value + ".Material")),
				Utils.getDatabase().getInt("Items." + value + ".Amont"),
				(short) Utils.getDatabase().getInt("Items." + value + ".Data"));
		// equalsIgnoreCase lets "normal" or "NORMAL" select this branch; the plain ItemMeta here
		// needs no cast, so any Material that has meta works.
		if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Normal")) {
			// getItemMeta hands back a copy, so nothing set on im reaches the stack until
			// setItemMeta below.
			ItemMeta im = i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				// '&' codes are turned into section-sign color codes, so "&cSword" shows "Sword"
				// in red.
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				// Each lore line is translated on its own and the list keeps config order, one
				// tooltip line per entry.
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					// Names must be exact ItemFlag constants such as HIDE_ENCHANTS; one unknown
					// name throws and aborts the whole item.
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				// Each entry is NAME:LEVEL, so "NAME:7" splits into ["NAME", "7"] and adds level
				// 7. An entry with no colon leaves one part, so id.get(1) throws
				// IndexOutOfBoundsException, and a non-numeric level throws NumberFormatException.
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					// The true argument lets the level exceed the enchantment's normal maximum;
					// the name goes through Enchantment.getByName rather than valueOf.
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			// The contains guard means an absent key leaves the meta's own unbreakable setting as
			// it is, instead of forcing false.
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			// Writing the meta back is what applies every change above. Returning here keeps the
			// fallback at the end of the method from running for handled types.
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Leather_Equipment")) {
			// The cast requires a Material whose meta is LeatherArmorMeta; any other Material
			// throws ClassCastException here.
			LeatherArmorMeta im = (LeatherArmorMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			// Presence is tested on the parent Color key, then Red, Green and Blue are read as
			// separate children. Color.fromRGB rejects any channel outside 0 to 255, so a Red of
			// 300 throws IllegalArgumentException.
			if (Utils.getDatabase().contains("Items." + value + ".Color")) {
				im.setColor(Color.fromRGB(Utils.getDatabase().getInt("Items." + value + ".Color.Red"),
						Utils.getDatabase().getInt("Items." + value + ".Color.Green"),
						Utils.getDatabase().getInt("Items." + value + ".Color.Blue")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Color")) {
			// The branch named Color works on PotionMeta, so Material must be one whose meta
			// implements it; its Color key tints the potion the same way leather is dyed above.
			PotionMeta im = (PotionMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".PotionEffects")) {
				// Each entry is NAME:LEVEL:SECONDS. For "NAME:2:30" the amplifier is 2 - 1 = 1,
				// because amplifier 0 is level I, and the duration is 30 * 20 = 600 ticks at 20
				// ticks per second.
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".PotionEffects")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int amplifier = Integer.valueOf(id.get(1)) - 1;
					int duration = Integer.valueOf(id.get(2)) * 20;
					// The true argument overwrites an effect of the same type already on the
					// potion, so a repeated name keeps the later entry.
					im.addCustomEffect(new PotionEffect(PotionEffectType.getByName(id.get(0)), duration, amplifier),
							true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Color")) {
				im.setColor(Color.fromRGB(Utils.getDatabase().getInt("Items." + value + ".Color.Red"),
						Utils.getDatabase().getInt("Items." + value + ".Color.Green"),
						Utils.getDatabase().getInt("Items." + value + ".Color.Blue")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Banner")) {
			// The cast requires a Material whose meta is BannerMeta, otherwise ClassCastException.
			BannerMeta im = (BannerMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Pattern")) {
				// Each entry is COLOR:PATTERN, with DyeColor first and PatternType second, both
				// exact enum names. Patterns are added in list order, so later entries are layered
				// over earlier ones.
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Pattern")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					im.addPattern(new Pattern(DyeColor.valueOf(id.get(0)), PatternType.valueOf(id.get(1))));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Enchanted_Book")) {
			// This branch reads two lists: Enchantments are applied to the book item itself, while
			// the Stored entries below go into the book's stored enchantments.
			EnchantmentStorageMeta im = (EnchantmentStorageMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Stored")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Stored")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					// Uses the same NAME:LEVEL format as Enchantments, with level restrictions
					// also ignored.
					im.addStoredEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Book")) {
			// The cast requires a book Material whose meta is BookMeta.
			BookMeta im = (BookMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Author")) {
				// Author gets the same '&' translation as Name.
				im.setAuthor(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Author")));
			}
			// Each list entry becomes one page, in order, with '&' codes translated like the lore.
			if (Utils.getDatabase().contains("Items." + value + ".Pages")) {
				final List<String> pages = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Pages")) {
					pages.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setPages(pages);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Generation")) {
				// Generation must be an exact BookMeta.Generation constant name, such as ORIGINAL
				// or TATTERED.
				im.setGeneration(BookMeta.Generation
						.valueOf(Utils.getDatabase().getString("Items." + value + ".Generation")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Command")) {
			// The meta is cast to BlockStateMeta, and its state below is cast to CommandBlock, so
			// the Material must be a command block form; other blocks throw ClassCastException at
			// that cast.
			BlockStateMeta im = (BlockStateMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			// The state is edited apart from the meta, and changes reach the meta through
			// setBlockState below, so the command and name are lost if that call is skipped.
			CommandBlock state = (CommandBlock) im.getBlockState();
			if (Utils.getDatabase().contains("Items." + value + ".Command")) {
				state.setCommand(Utils.getDatabase().getString("Items." + value + ".Command"));
			}
			// CName is a separate key from Name: Name labels the item stack, while CName is stored
			// on the command block state with '&' translated. Command is stored raw, with no color
			// translation.
			if (Utils.getDatabase().contains("Items." + value + ".CName")) {
				state.setName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".CName")));
			}
			im.setBlockState(state);
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Spawn_Egg")) {
			// The cast requires a spawn egg Material whose meta is SpawnEggMeta.
			SpawnEggMeta im = (SpawnEggMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Entity")) {
				// Entity must be an exact EntityType constant name such as ZOMBIE.
				im.setSpawnedType(EntityType.valueOf(Utils.getDatabase().getString("Items." + value + ".Entity")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Skull")) {
			// The cast requires a head Material whose meta is SkullMeta.
			SkullMeta im = (SkullMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Value")) {
				// A random UUID and a null name give each built head its own profile. Only the
				// textures property carries the skin, taken from the Value key with every space
				// removed first.
				GameProfile profile = new GameProfile(UUID.randomUUID(), null);
				profile.getProperties().put("textures",
						new Property("textures",
								Utils.getDatabase().getString("Items." + value + ".Value").replace(" ", "")));
				// The profile is set by reflection on the meta's runtime class; getField searches
				// that class and its superclasses for a GameProfile field named profile.
				Class<?> headMetaClass = im.getClass();
				try {
					// Index 0 takes the first match. The IllegalArgumentException catch also
					// covers getField's own throw when no such field exists, so that case only
					// prints a stack trace and the head is returned without the texture.
					getField(headMetaClass, "profile", GameProfile.class, 0).set(im, profile);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		} else if (Utils.getDatabase().getString("Items." + value + ".Type").equalsIgnoreCase("Firework")) {
			// The cast requires a firework Material whose meta is FireworkMeta.
			FireworkMeta im = (FireworkMeta) i.getItemMeta();
			if (Utils.getDatabase().contains("Items." + value + ".Name")) {
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						Utils.getDatabase().getString("Items." + value + ".Name")));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Lore")) {
				final List<String> lore = new ArrayList<String>();
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Lore")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				im.setLore(lore);
			}
			if (Utils.getDatabase().contains("Items." + value + ".Flags")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Flags")) {
					im.addItemFlags(ItemFlag.valueOf(s));
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Enchantments")) {
				for (final String s : Utils.getDatabase().getStringList("Items." + value + ".Enchantments")) {
					final List<String> id = new ArrayList<String>();
					for (final String part : s.split(":")) {
						id.add(part);
					}
					int level = Integer.valueOf(id.get(1));
					im.addEnchant(Enchantment.getByName(id.get(0)), level, true);
				}
			}
			if (Utils.getDatabase().contains("Items." + value + ".Power")) {
				// Power is read as an int and passed on unchanged. No firework effects are read,
				// so only power and the shared settings are set.
				im.setPower(Utils.getDatabase().getInt("Items." + value + ".Power"));
			}
			if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
				im.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			}
			i.setItemMeta(im);
			return i;
		}
		// Reached only when Type matched none of the ten branches; such items get no Name, Lore,
		// Flags or Enchantments, only Unbreakable when the key is present.
		if (Utils.getDatabase().contains("Items." + value + ".Unbreakable")) {
			ItemMeta meta = i.getItemMeta();
			meta.setUnbreakable(Utils.getDatabase().getBoolean("Items." + value + ".Unbreakable"));
			i.setItemMeta(meta);
		}
		return i;
	}
	
	/**
	 * Returns the definition names directly under Items, each usable as the value passed to
	 * getItem. getKeys(false) skips nested keys such as Items.X.Name, so a section holding "Sword"
	 * and "Helmet" gives exactly those two names.
	 */
	public static List<String> getItemsList() {
		List<String> items = new ArrayList<String>();
		if (Utils.getDatabase().contains("Items")) {
			for (String key : Utils.getDatabase().getConfigurationSection("Items").getKeys(false)) {
				items.add(key);
			}
		} else {
			// Both paths return the same list object, so callers get an empty list rather than
			// null when the Items key is absent.
			return items;
		}
		return items;
	}
	
	/**
	 * Walks the declared fields of target, then of its superclasses. It returns the first field
	 * whose name equals name (any name when name is null) and whose type can be assigned to
	 * fieldType, after skipping index earlier matches. The field is made accessible before it is
	 * returned.
	 */
	private static <T> Field getField(Class<?> target, String name, Class<T> fieldType, int index) {
		for (Field field : target.getDeclaredFields()) {
			// Because && stops early, only fields that match on name and type reach index--. That
			// step compares the old value and then decrements, so with index 1 the first match
			// fails and drops index to 0, and the second match returns. The decremented index is
			// passed up the hierarchy, so matches skipped in a subclass count toward the total.
			if ((name == null || field.getName().equals(name)) && fieldType.isAssignableFrom(field.getType())
					&& index-- <= 0) {
				field.setAccessible(true);
				return field;
			}
		}
		// Search in parent classes
		if (target.getSuperclass() != null)
			return getField(target.getSuperclass(), name, fieldType, index);
		// Reached at the top of the hierarchy, where the superclass is null, when no class along
		// the way had a matching field.
		throw new IllegalArgumentException("Cannot find field with type " + fieldType);
	}
}
