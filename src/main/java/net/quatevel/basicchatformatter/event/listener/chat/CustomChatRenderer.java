/*
 * Formats each chat line by parsing the configured MiniMessage template with four named tags: the
 * current date in the configured zone, the raw player name, the display name and the message
 * component.
 */
package net.quatevel.basicchatformatter.event.listener.chat;

import io.papermc.paper.chat.ChatRenderer;

import java.time.LocalDateTime;
import java.time.ZoneId;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.Formatter;
import net.kyori.adventure.text.minimessage.tag.resolver.Placeholder;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CustomChatRenderer implements ChatRenderer {
    private static final MiniMessage miniMessage = MiniMessage.miniMessage();

    private final String template;
    private final ZoneId zoneId;

    public CustomChatRenderer(String template, ZoneId zoneId) {
        this.template = template;
        this.zoneId = zoneId;
    }

    @Override
    public @NotNull Component render(@NotNull Player player, @NotNull Component playerDisplayName, @NotNull Component message, @NotNull Audience viewer) {
        return miniMessage.deserialize(
                template,
                Formatter.date("date", LocalDateTime.now(zoneId)),
                Placeholder.unparsed("player_name", player.getName()),
                Placeholder.component("player_display_name", playerDisplayName),
                Placeholder.component("message", message)
        );
    }
}
