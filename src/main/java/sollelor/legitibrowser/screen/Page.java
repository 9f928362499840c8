/*
 * Holds up to 27 icons, one 9-by-3 grid, stored in the list passed to the constructor.
 */
package sollelor.legitibrowser.screen;

import java.util.ArrayList;

import sollelor.legitibrowser.screen.icon.ClickableIcon;

public class Page {
    private final ArrayList<ClickableIcon> icons;

    public Page(ArrayList<ClickableIcon> icons) {
        this.icons = icons;
    }

    public boolean hasRoom() {
        return icons.size() < 27;
    }

    public synchronized boolean isFull(){
        return icons.size() == 27;
    }

    public synchronized ArrayList<ClickableIcon> getIcons() {
        // Returns the live list rather than a copy, so changes made through it change the page.
        return icons;
    }

    public int getSize() {
        return icons.size();
    }

    public synchronized void addIcon(ClickableIcon icon) {
        // Once 27 icons are held, further icons are silently dropped.
        if(hasRoom()) icons.add(icon);
    }
}
