/*
 * Turns lists of nodes into pages of icons and tracks a current and a default PageGroup.
 * Subclasses decide how each node becomes an icon and which extra icons a new group gets.
 * Positions come from the shared IconFormatter, whose slot counter is reset at the start of every
 * page or group built here, so other nextItemPos calls on it must not interleave with those
 * builds. It also draws the focused page's icons and rate-limits scrolling with a cooldown.
 */
package sollelor.legitibrowser.screen;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.util.Cooldown;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class PageManager<T> {
    /**
     * Interval of 500, in the units Cooldown uses.
     */
    final Cooldown REQUEST_COOLDOWN = new Cooldown(500);
    PageGroup currentPageGroup;
    PageGroup defaultPageGroup;
    public final IconFormatter formatter;

    public PageManager(IconFormatter formatter){
        defaultPageGroup = new PageGroup();
        currentPageGroup = defaultPageGroup;
        this.formatter = formatter;
    }

    public boolean failedCooldown(){
        // Returns true, after telling the player, while the cooldown is still running.
        if(REQUEST_COOLDOWN.hasExpired()) return false;
        LegitiBrowser.message("Scrolling is on cooldown");
        return true;
    }

    public void addDefaultGroup(LinkedList<T> nodes){
        addGroup(nodes);
        // addGroup has already made the new group current; this also keeps it as the default.
        defaultPageGroup = currentPageGroup;
    }

    public void addGroup(LinkedList<T> nodes){
        currentPageGroup = constructGroup(nodes);
        // Runs after the group is built, so the extra icons come after the node icons.
        addExtraIcons();
    }

    public void addPage(LinkedList<T> nodes){
        // Only the first 27 nodes are used, and the page is appended to the current group.
        currentPageGroup.addPage(constructPage(nodes));
    }

    protected void addExtraIcon(){
    }

    public List<ClickableIcon> getCurrentIcons(){
        // Returns null, not an empty list, while the group has no page; IconScreen checks for this
        // before hit testing.
        if(currentPageGroup.isWaitingForPage()) return null;
        return currentPageGroup.getCurrentIcons();
    }

    public abstract void addExtraIcons();

    public void renderIcons(GuiGraphicsExtractor drawContext){
        if(currentPageGroup.isWaitingForPage()) return;
        // Cannot be null here, because the waiting check above returns first.
        ArrayList<ClickableIcon> icons = currentPageGroup.getFocusedPage().getIcons();
        try {
            for (ClickableIcon icon : icons) {
                icon.renderIcon(drawContext);
            }
        }catch (ConcurrentModificationException ignored){}
    }




    protected abstract ClickableIcon constructNodeAsIcon(T node, int x, int y);


    private Page constructPage(LinkedList<T> nodes) {
        formatter.resetItemIndex();
        ArrayList<ClickableIcon> icons = new ArrayList<>();
        for (T node : nodes) {
            int[] pos = formatter.nextItemPos();
            ClickableIcon icon = constructNodeAsIcon(node, pos[0], pos[1]);
            icons.add(icon);
            if (icons.size() == 27) break;
        }

        return new Page(icons);
    }
    private PageGroup constructGroup(LinkedList<T> nodes){
        PageGroup pageGroup = new PageGroup();
        ArrayList<ClickableIcon> icons = new ArrayList<>(27);
        formatter.resetItemIndex();
        for (T node : nodes) {
            int[] pos = formatter.nextItemPos();
            ClickableIcon icon = constructNodeAsIcon(node, pos[0], pos[1]);

            icons.add(icon);

            // Example: 60 nodes give pages of 27, 27 and 6; the formatter wraps every 27, so each
            // page starts at slot 0.
            if(icons.size() % 27 == 0){
                Page page = new Page(icons);
                pageGroup.addPage(page);
                icons = new ArrayList<>();
            }
        }

        // Adds the remainder page. An empty node list gives a group with no pages, which reports
        // that it is waiting for a page.
        if(!icons.isEmpty()) pageGroup.addPage(new Page(icons));

        return pageGroup;
    }




}
