/*
 * Callback receiving the clicked mouse button number; EMPTY ignores every click.
 */
package sollelor.legitibrowser.screen.icon;

public interface ClickCallback {
    ClickCallback EMPTY = (buttonClicked) -> {
    };

    void onClick(int buttonClicked);
}
