/*
 * Attaches the one renderer built at enable time to each asynchronous chat event, so Paper formats
 * every message through it for each viewer.
 */
package net.quatevel.basicchatformatter.event.listener;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.quatevel.basicchatformatter.event.listener.chat.CustomChatRenderer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerChatListener implements Listener {
    private final CustomChatRenderer customChatRenderer;

    public PlayerChatListener(CustomChatRenderer customChatRenderer) {
        this.customChatRenderer = customChatRenderer;
    }

    @EventHandler
    public void onChat(AsyncChatEvent event) {
        event.renderer(customChatRenderer);
    }
}
