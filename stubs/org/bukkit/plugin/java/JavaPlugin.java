// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.config = new File(dataFolder, "config.yml");
    }

    public abstract void onLoad();

    public abstract void onEnable();

    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try {
            if (!config.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Rereads the file on each call and merges no bundled defaults, unlike Bukkit, which caches
     * the loaded configuration.
     */
    public FileConfiguration getConfig() {
        try {
            FileConfiguration settings = new Yaml().loadAs(Files.readString(config.toPath()), FileConfiguration.class);
            return settings != null ? settings : new FileConfiguration();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Logger getLogger() {
        return Logger.getLogger(config.getParentFile().getName());
    }

    public Server getServer() {
        return server;
    }
}
