package sollelor.legitibrowser.features.bot;

import java.util.List;

import sollelor.legitibrowser.LegitiBrowser;
import sollelor.legitibrowser.LegitiConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class BotCombinerFeature {
    private static BotCombinerFeature instance;
    // if the bot sends a message, and then within 5 seconds the bot has sent another message, the two messages get combined
    private static final int MAX_DELAY = 5_000;
    private long lastBotMessage = 0;
    private boolean isEnabled() {
        return LegitiConfig.BOT_INTEGRATION.get();
    }

    /**
     *
     * @param sender the username of the sender
     * @param component the message
     * @return whether the message should be cancelled
     */
    public boolean handleMessage(String sender, Component component) {
        if(!isEnabled()) return false;

        if(!sender.endsWith(LegitiBrowser.BOT_USERNAME)) {
            // A message from anyone else breaks the run; a zero timestamp makes the next bot
            // message look far older than MAX_DELAY.
            lastBotMessage = 0;
            return false;
        }

        long time = System.currentTimeMillis();
        if(botHasSentMessageRecently()) {
            List<Component> components = component.toFlatList();
            /* To combine the messages, the first 20 components of the message sent by the bot are dropped.
             * The last component is always kept.
             */
            if(components.size() > 19) {
                MutableComponent mutable = Component.empty();
                int i = -1;
                for(Component sub : components) {
                    if(++i > 19 || i == components.size() - 1) mutable.append(sub);
                }

                Minecraft.getInstance().player.sendSystemMessage(mutable);
                lastBotMessage = time;
                return true;
            }
        }
        lastBotMessage = time;
        return false;
    }

    private boolean botHasSentMessageRecently() {
        return (System.currentTimeMillis() - lastBotMessage < MAX_DELAY);
    }

    public static BotCombinerFeature getInstance() {
        return instance == null ? (instance = new BotCombinerFeature()) : instance;
    }
}
