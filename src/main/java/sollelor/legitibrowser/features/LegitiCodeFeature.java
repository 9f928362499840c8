/*
 * Runs the /legiticode request in two steps that share isWaiting and requestExpiry. onCommandSent
 * starts a three-second wait and sends `code` to the server. handleSystemChat receives every
 * system chat line and acts only while that wait is open. So onCommandSent must run first, and the
 * first line carrying an open-URL click event ends the wait and opens its link. A line that
 * arrives after the deadline ends the wait with a timeout message instead.
 */
package sollelor.legitibrowser.features;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.util.Misc;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

/**
 * /legiticode: asks the server for the player's code link with its `code` command and opens the
 * link from the answer in the browser.
 */
public class LegitiCodeFeature {

    /**
     * Created lazily on the first getInstance call and reused afterwards, so both entry points see
     * the same waiting state.
     */
    private static LegitiCodeFeature instance;

    private long requestExpiry = 0;
    private boolean isWaiting = false;

    private LegitiCodeFeature() {
    }

    public static LegitiCodeFeature getInstance() {
        return instance == null ? instance = new LegitiCodeFeature() : instance;
    }

    /**
     * In milliseconds, the same unit as System.currentTimeMillis, so a request waits three
     * seconds.
     */
    private static final int WAIT_TIME = 3000;

    /**
     * A repeat while a request is still waiting does nothing. The wait starts before the command
     * is sent, since the server may answer at once.
     */
    public void onCommandSent() {
        // Once the deadline has passed, a stale isWaiting no longer blocks, so a request whose
        // answer never came can be repeated.
        if (isWaiting && System.currentTimeMillis() < requestExpiry) return;

        requestExpiry = System.currentTimeMillis() + WAIT_TIME;
        isWaiting = true;

        // On failure the wait is undone at once, so the next /legiticode is not caught by the
        // repeat check above.
        if (!Misc.sendChatCommandIfConnectedToLegitermoose("code")) {
            isWaiting = false;
            LegitiBrowser.message("You must be connected to Legitermoose for this feature");
        }
    }

    /**
     * Sees every system line. While waiting, the first line with an open-URL click event in any
     * of its parts is the answer: its link opens and the wait ends. A line after the expiry ends
     * the wait as timed out.
     */
    public void handleSystemChat(String string, Component message) {
        if (!isWaiting) return;

        // The deadline is only checked when a line arrives. With no further system line, isWaiting
        // stays true until a later onCommandSent finds the deadline passed.
        if (System.currentTimeMillis() > requestExpiry) {
            isWaiting = false;
            LegitiBrowser.message("Timed out whilst waiting for your code link");
            return;
        }

        // toFlatList visits every part of the line, including nested siblings, so a link anywhere
        // in the message is found. A line without one leaves the wait running.
        for (Component part : message.toFlatList()) {
            if (part.getStyle().getClickEvent() instanceof ClickEvent.OpenUrl openUrl) {
                isWaiting = false;
                Misc.openWebsite(openUrl.uri());
                return;
            }
        }
    }
}
