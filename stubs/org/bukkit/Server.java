// Paper server stand-in: loads the plug-in, then formats console chat.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike Paper's server, main loads the one plugin named in plugin.yml, then renders each
     * stdin line "name: message" as chat and prints it as MiniMessage text.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, new File("plugins", description.get("name")));
        plugin.onLoad();
        plugin.onEnable();

        Scanner lines = new Scanner(System.in);
        while (lines.hasNextLine()) {
            String[] parts = lines.nextLine().split(": ", 2);
            AsyncChatEvent event = new AsyncChatEvent();
            server.pluginManager.callEvent(event);
            Component name = Component.text(parts[0]);
            System.out.println(MiniMessage.miniMessage().serialize(event.renderer().render(() -> parts[0], name, Component.text(parts[1]), Audience.empty())));
        }
    }
}
