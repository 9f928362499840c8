/*
 * Keeps an ordered list of pages and a page index, and refresh recomputes currentPage from them
 * after each change. The index can run past the stored pages: next advances it as soon as the
 * shown page is full. The display then stays on the last page until addPage supplies the page at
 * that index. addExtraIcon appends an icon after the last one, opening a new page when needed.
 */
package sollelor.legitibrowser.screen;

import java.util.ArrayList;
import java.util.List;

import sollelor.legitibrowser.screen.icon.ClickCallback;
import sollelor.legitibrowser.screen.icon.ClickableIcon;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class PageGroup {
    private final ArrayList<Page> pages;
    private int pageIndex;
    @Nullable
    private volatile Page currentPage;


    public PageGroup(ArrayList<Page> pages) {
        this.pages = pages;
        pageIndex = 0;
        refresh();
    }

    public PageGroup() {
        this(new ArrayList<>(8));
    }

    @Nullable
    public Page getFocusedPage() {
        return currentPage;
    }

    public List<ClickableIcon> getCurrentIcons() {
        // Yields an immutable empty list when there is no page.
        return currentPage == null ? List.of() : currentPage.getIcons();
    }

    public boolean isWaitingForPage() {
        return currentPage == null;
    }

    public void addPage(Page page) {
        pages.add(page);
        refresh();
    }

    public void next() {
        // Example: with two pages, index 1 and page 1 full, next makes the index 2, while
        // currentPage stays on page 1 until a third page is added.
        if (currentPage != null && currentPage.isFull()) {
            pageIndex++;
            refresh();
        }
    }

    public void previous() {
        if (pageIndex > 0) {
            pageIndex--;
            refresh();
        }
    }

    public boolean hasNextPage() {
        return pageIndex + 1 < pages.size();
    }

    private void refresh() {
        // An index in range picks that page; beyond the end it falls back to the last page, and
        // with no pages it is null.
        currentPage = pageIndex < pages.size() ? pages.get(pageIndex) : pages.isEmpty() ? null : pages.getLast();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void addExtraIcon(ItemStack stack, ClickCallback callback, IconFormatter formatter) {
        // A new page is needed when there are none or the last one already holds 27 icons.
        boolean willOverflow = pages.isEmpty() || !pages.getLast().hasRoom();
        ClickableIcon icon = makeIcon(willOverflow, stack, callback, formatter);
        appendIcon(icon, willOverflow);
    }

    private ClickableIcon makeIcon(boolean willOverflow, ItemStack stack, ClickCallback callback, IconFormatter formatter) {
        // The slot follows the last page's icon count: with 5 icons the new one goes to slot 5,
        // row 0, column 5.
        int[] pos = formatter.getItemPos(willOverflow ? 0 : pages.getLast().getSize() % 27);
        return new ClickableIcon(stack, pos[0], pos[1], 15, 15, callback);
    }

    private void appendIcon(ClickableIcon icon, boolean willOverflow) {
        if (willOverflow) {
            ArrayList<ClickableIcon> pageContents = new ArrayList<>(14);
            pageContents.add(icon);
            Page page = new Page(pageContents);
            addPage(page);
        } else {
            pages.getLast().addIcon(icon);
        }
    }
}
