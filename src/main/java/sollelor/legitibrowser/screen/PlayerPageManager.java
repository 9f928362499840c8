/*
 * Page manager for players: each Player becomes a PlayerIcon at its grid slot, and groups get no
 * extra icons.
 */
package sollelor.legitibrowser.screen;

import sollelor.legitibrowser.screen.icon.ClickableIcon;
import sollelor.legitibrowser.screen.icon.PlayerIcon;
import sollelor.legitibrowser.wrapper.Player;

public class PlayerPageManager extends PageManager<Player> {

    public PlayerPageManager(IconFormatter formatter) {
        super(formatter);
    }

    @Override
    public void addExtraIcons() {

    }

    @Override
    protected ClickableIcon constructNodeAsIcon(Player node, int x, int y) {
        return PlayerIcon.createPlayerIcon(node, x, y);
    }
}
