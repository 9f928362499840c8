/*
 * Builds an 8 by 8 icon for one world, with an item tooltip that summarises the world's stats. The
 * tooltip layout is picked from the configured style when the icon is created: a detailed layout,
 * a compact one with a featured notice, or a minimal one. Each layout starts from the world's icon
 * item, applies the owner's head profile, hides the profile and attribute lines, and adds lore
 * through ItemBuilder in display order.
 */
package sollelor.legitibrowser.screen.icon;

import sollelor.legitibrowser.LegitiConfig;
import sollelor.legitibrowser.util.ItemBuilder;
import sollelor.legitibrowser.util.Misc;
import sollelor.legitibrowser.wrapper.World;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class WorldIcon extends ClickableIcon {
    private final World world;
    private final ItemStack item;

    /**
     * makeGuiItem runs here and again in createWorldIcon. renderIcon draws the stack stored in
     * this class, while getItemStack from the parent returns the one passed to super; both are
     * built from the same world and style.
     */
    private WorldIcon(ItemStack stack, World world, int x, int y) {
        super(stack, x, y, 8, 8, ClickCallback.EMPTY);
        this.world = world;
        this.item = makeGuiItem(world);
    }

    @Override
    public void renderIcon(GuiGraphicsExtractor ctx) {
        ctx.item(item, x, y);
    }

    public World getWorld() {
        return world;
    }

    public static WorldIcon createWorldIcon(World world, int x, int y) {
        return new WorldIcon(makeGuiItem(world), world, x, y);
    }

    private static ItemStack makeGuiItem(World world) {
        ItemStack stack;

        // Index 0 picks the detailed layout, 1 the compact one, and any other index the minimal
        // one. The config is read only at creation, so later changes reach new icons only.
        switch (LegitiConfig.TOOLTIP_STYLE.getIndex()) {
            case 0 -> stack = constructItemWithCustomLore(world);
            case 1 -> stack = constructItemWithCopycatLore(world);
            default -> stack = constructItemWithMinimalLore(world);
        }

        return stack;
    }

    private static String[] splitAndFormatDescription(String rawDescription) {
        // Each newline starts a new lore line, and each line gets the same formatting prefix. For
        // example, A, newline, B yields two prefixed lines, and an empty description yields one
        // prefixed empty line.
        String[] splitDesc = rawDescription.split("\n");
        for (int i = 0; i < splitDesc.length; i++)
            splitDesc[i] = "§7" + splitDesc[i];
        return splitDesc;
    }

    private static ItemStack constructItemWithCustomLore(World world) {
        String[] splitDesc = splitAndFormatDescription(world.description);

        boolean isOutdated = World.isOutdated(world);
        boolean hasRP = !world.resourcePackURL.isEmpty();
        // Any version not starting with 26. is flagged, and its version line is shown in red.
        boolean versionIsOutdated = Misc.versionIsOutOfDate(world.version);

        // headOf needs ownerUUID in hyphenated UUID form, and world.icon must be a registered item
        // identifier. The blank separator before the creation date appears only when a resource
        // pack, whitelist or outdated-version line was added, and the last-scrape time is always
        // listed.
        return new ItemBuilder(world.icon)
                .headOf(world.ownerUUID)
                .hide(DataComponents.PROFILE)
                .title("§f" + world.name)
                .lore(splitDesc)
                .lore("")
                .lore((world.online ? "§7Players: §a" + world.playerCount : "§7World offline") + " §7Visits: §a" + world.visits + " §7Votes: §e" + world.votes)
                .lore("§7Votes/Visit: §a" + Misc.ratioAsString(world.votes, world.visits))
                .lore("§7Made by " + world.ownerName)
                .lore("")
                .loreIf("§bContains Resource Pack", hasRP)
                .loreIf("§cWhitelisted!", world.enforceWhitelist)
                .loreIf("§cVersion: " + world.version, versionIsOutdated)
                .loreIf("", world.enforceWhitelist || versionIsOutdated || hasRP)
                .lore("§7Created on " + world.creationDate)
                .loreIf("", isOutdated)
                .loreIf("§cOUTDATED INFO!", isOutdated)
                .lore("§7Last Scrape: " + Misc.unixTimeSecondsToString(world.lastScrapeTime) + " Ago ")

                .hide(DataComponents.ATTRIBUTE_MODIFIERS)

                .hide(DataComponents.BUNDLE_CONTENTS)
                .hide(DataComponents.CUSTOM_DATA)
                .hide(DataComponents.CUSTOM_MODEL_DATA)
                .build();
    }

    private static ItemStack constructItemWithCopycatLore(World world) {
        String[] splitDesc = splitAndFormatDescription(world.description);

        // A world counts as featured whenever featuredDate is anything but the exact text Never.
        boolean wasFeatured = !world.featuredDate.equals("Never");
        boolean isOutdated = World.isOutdated(world);

        // Online worlds show players out of max and offline worlds a single offline line. The
        // last-scrape line appears only for outdated data.
        return new ItemBuilder(world.icon)
                .headOf(world.ownerUUID)
                .hide(DataComponents.PROFILE)
                .title("§f" + world.name)
                .lore(splitDesc)
                .lore("")
                .loreIf("§a" + world.playerCount + "/" + world.maxPlayers + " §7playing", world.online)
                .loreIf("§7World offline", !world.online)
                .lore("§a" + world.votes + "§7 votes, §a" + world.visits + " §7visits")
                .lore("§7by §d" + world.ownerName)
                .loreIf("§2Resource pack included!", !world.resourcePackURL.isEmpty())
                .loreIf("§cWhitelisted!", world.enforceWhitelist)
                .loreIf("", wasFeatured)
                .loreIf("§2⭐ Featured ⭐ §7(Click to see)", wasFeatured)
                .loreIf("", isOutdated)
                .loreIf("§cOUTDATED INFO!", isOutdated)
                .loreIf("§7(Last Scraped " + Misc.unixTimeSecondsToString(world.lastScrapeTime) + ") Ago", isOutdated)
                .hide(DataComponents.ATTRIBUTE_MODIFIERS)
                .build();
    }

    private static ItemStack constructItemWithMinimalLore(World world) {
        String[] splitDesc = splitAndFormatDescription(world.description);
        boolean isOutdated = World.isOutdated(world);

        // Offline worlds get an offline line, and their stats line drops the player count but
        // keeps votes and visits.
        return new ItemBuilder(world.icon)
                .headOf(world.ownerUUID)
                .hide(DataComponents.PROFILE)
                .hide(DataComponents.ATTRIBUTE_MODIFIERS)
                .title("§f" + world.name)
                .lore(splitDesc)
                .lore("")
                .loreIf("§7World offline", !world.online)
                .lore((world.online ? "§a" + world.playerCount + "§7/§a" + world.maxPlayers + " §7players | " : "") + "§a" + world.votes + " §7votes | §a" + world.visits + " §7visits")
                .lore("§7votes/visit: §a" + Misc.ratioAsString(world.votes, world.visits))
                .lore("§7By " + world.ownerName)
                .loreIf("§cWhitelisted!", world.enforceWhitelist)
                .loreIf("", isOutdated)
                .loreIf("§cOUTDATED INFO!", isOutdated)
                .build();
    }
}
