// Stand-in for the game's Items (shared/HOST.md): the items the mod names, and a few world icons.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    public static final Item AIR = register("air"), COMPASS = register("compass"), CHEST = register("chest"),
        PLAYER_HEAD = register("player_head"), BOOKSHELF = register("bookshelf"),
        DIAMOND_HELMET = register("diamond_helmet"), BONE_MEAL = register("bone_meal"),
        NETHER_STAR = register("nether_star"), OAK_DOOR = register("oak_door"), CREEPER_HEAD = register("creeper_head"),
        OAK_SIGN = register("oak_sign"), CHAIN_COMMAND_BLOCK = register("chain_command_block"),
        MINECART = register("minecart"), DARK_OAK_SIGN = register("dark_oak_sign"), GOLD_INGOT = register("gold_ingot"),
        REDSTONE_TORCH = register("redstone_torch"), MANGROVE_DOOR = register("mangrove_door"),
        TEST_BLOCK = register("test_block"), HOPPER = register("hopper"), GRASS_BLOCK = register("grass_block"),
        DIAMOND_SWORD = register("diamond_sword"), IRON_PICKAXE = register("iron_pickaxe"),
        OAK_SAPLING = register("oak_sapling"), TNT = register("tnt"), BOW = register("bow"),
        ENDER_PEARL = register("ender_pearl"), MAP = register("map"), CAKE = register("cake"), ELYTRA = register("elytra");
    public static final ColorSet GLAZED_TERRACOTTA = new ColorSet("glazed_terracotta");

    /** Items of one kind in each dye colour. */
    public static class ColorSet {
        private final Item magenta;

        ColorSet(String name) { magenta = register("magenta_" + name); }

        public Item magenta() { return magenta; }
    }

    private static Item register(String path) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        return BuiltInRegistries.ITEM.register(id, new Item(id));
    }

    public static void bootstrap() { }
}
