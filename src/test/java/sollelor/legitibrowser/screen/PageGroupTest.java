/*
 * Exercises paging in PageGroup over Page objects of ClickableIcon, and how addExtraIcon places a
 * new icon at IconFormatter slot positions. A page is full at 27 icons, and next only advances
 * from a full page. While the index runs past the loaded pages, the last loaded page stays focused
 * until addPage supplies another. previous never goes below zero.
 */
package sollelor.legitibrowser.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import sollelor.legitibrowser.screen.icon.ClickCallback;
import sollelor.legitibrowser.screen.icon.ClickableIcon;

class PageGroupTest {

    IconFormatter formatter;

    @BeforeEach
    void game(@TempDir Path dir) {
        new Minecraft(dir.toFile(), new GameProfile(UUID.randomUUID(), "PlayerOne"));
        formatter = new IconFormatter();
    }

    static Page page(int size) {
        ArrayList<ClickableIcon> icons = new ArrayList<>();
        // Positions play no part in paging, so every icon sits at 0,0 with a 15 x 15 box and an
        // empty callback.
        for (int i = 0; i < size; i++) icons.add(new ClickableIcon(ItemStack.EMPTY, 0, 0, 15, 15, ClickCallback.EMPTY));
        return new Page(icons);
    }

    void assertAt(int slot, ClickableIcon icon) {
        // Compares the icon's own x,y with the formatter's position for the slot; addExtraIcon is
        // checked against this.
        assertArrayEquals(formatter.getItemPos(slot), new int[] {icon.x, icon.y});
    }

    @Test
    void pagingMovesOnlyFromFullPagesAndStopsAtZero() {
        Page full = page(27), part = page(5);
        PageGroup group = new PageGroup(new ArrayList<>(List.of(full, part)));
        assertTrue(group.hasNextPage());
        group.next();
        assertSame(part, group.getFocusedPage());
        // The five-icon page is not full, so the next call below leaves the index at 1.
        assertFalse(group.hasNextPage());
        group.next();
        assertEquals(1, group.getPageIndex());
        // Two previous calls from index 1 reach 0 and stop there.
        group.previous();
        group.previous();
        assertEquals(0, group.getPageIndex());
        assertSame(full, group.getFocusedPage());
    }

    @Test
    void nextPastLoadedPagesKeepsLastUntilOneArrives() {
        Page full = page(27), more = page(1);
        PageGroup group = new PageGroup(new ArrayList<>(List.of(full)));
        // Moving past the only, full page raises the index to 1, but nothing is loaded there, so
        // the full page stays focused.
        group.next();
        assertEquals(1, group.getPageIndex());
        assertSame(full, group.getFocusedPage());
        group.next();
        group.previous();
        assertSame(full, group.getFocusedPage());
        // Once a page arrives for the waiting index, the focus moves to it.
        group.addPage(more);
        assertSame(more, group.getFocusedPage());
    }

    @Test
    void extraIconsFillTheLastPageOrStartANewOne() {
        // A new empty group is waiting for a page and has no icons; an extra icon then forms a
        // one-icon page in slot 0.
        PageGroup group = new PageGroup();
        assertTrue(group.isWaitingForPage());
        assertEquals(List.of(), group.getCurrentIcons());
        group.addExtraIcon(ItemStack.EMPTY, ClickCallback.EMPTY, formatter);
        assertEquals(1, group.getCurrentIcons().size());
        assertAt(0, group.getCurrentIcons().getFirst());

        Page part = page(5);
        group = new PageGroup(new ArrayList<>(List.of(part)));
        // On a partial page the icon is appended to that same Page in the next slot, 5, growing it
        // from 5 to 6.
        group.addExtraIcon(ItemStack.EMPTY, ClickCallback.EMPTY, formatter);
        assertEquals(6, part.getSize());
        assertAt(5, part.getIcons().getLast());

        group = new PageGroup(new ArrayList<>(List.of(page(27))));
        // A full page takes no 28th icon; the icon starts a new page at slot 0, which makes
        // hasNextPage true.
        group.addExtraIcon(ItemStack.EMPTY, ClickCallback.EMPTY, formatter);
        assertTrue(group.hasNextPage());
        group.next();
        assertEquals(1, group.getCurrentIcons().size());
        assertAt(0, group.getCurrentIcons().getFirst());
    }
}
