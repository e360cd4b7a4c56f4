/*
 * Reads the chat template and time zone from the plugin config when the plugin is enabled. If
 * either key is missing, it fills in a default and logs a warning. It then builds one renderer
 * from these values and registers a chat listener that passes that renderer to every chat event.
 */
package net.quatevel.basicchatformatter;

import java.time.DateTimeException;
import java.time.ZoneId;

import net.quatevel.basicchatformatter.event.listener.PlayerChatListener;
import net.quatevel.basicchatformatter.event.listener.chat.CustomChatRenderer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BasicChatFormatterPlugin extends JavaPlugin {
    @Override
    public void onLoad() {
        // Runs at load so that the bundled config file is on disk before onEnable reads it; an
        // existing file is kept.
        saveDefaultConfig();
    }

    @Override
    public void onEnable() {
        FileConfiguration config = getConfig();

        String template = config.getString("template");
        if (template == null) {
            template = "<player_display_name>: <message>";
            config.set("template", template);

            getLogger().warning("No template provided in config, fallback to default one");
        }

        String timezone = config.getString("timezone");
        if (timezone == null) {
            timezone = "Europe/Paris";
            config.set("timezone", timezone);
            getLogger().warning(String.format("No timezone provided in config, fallback to \"%s\"", timezone));
        }

        ZoneId zoneId;
        try {
            // An unknown or malformed zone name throws DateTimeException; in that case the plugin
            // falls back to the JVM's default zone instead of failing to enable.
            zoneId = ZoneId.of(timezone);
        } catch (DateTimeException ignored) {
            getLogger().severe(String.format("Invalid timezone provided \"%s\", fallback to system timezone.", timezone));
            zoneId = ZoneId.systemDefault();
        }

        CustomChatRenderer customChatRenderer = new CustomChatRenderer(template, zoneId);
        getServer().getPluginManager().registerEvents(new PlayerChatListener(customChatRenderer), this);
    }
}
