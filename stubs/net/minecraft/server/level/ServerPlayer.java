// Plain stand-in for Minecraft's ServerPlayer: only what MVO World uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> systemMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Only stores the message; overlay is ignored.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        systemMessages.add(message);
    }
}
