/*
 * Launches the stub server in a child JVM inside a temporary folder, pipes one chat line to it and
 * compares the printed result, then checks the plugin's config.yml. Each test seeds or omits that
 * file first, so the file decides which format path runs.
 */
package net.quatevel.basicchatformatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasicChatFormatterPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path config;

    /**
     * A null argument leaves no config.yml, so the test can see whether one gets written; any
     * given text is written before launch.
     */
    private String start(String ownersConfig) throws Exception {
        config = folder.getRoot().toPath().resolve("plugins/BasicChatFormatter/config.yml");
        if (ownersConfig != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, ownersConfig);
        }
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        // Closing stdin ends the server's read loop, so readAllBytes returns once the process
        // exits; stderr is merged in.
        server.getOutputStream().write("Steve: hello <red>world".getBytes());
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes());
    }

    @Test
    public void firstStartWritesBundledConfigAndUsesDefaultFormat() throws Exception {
        // The message enters as plain text, so MiniMessage serialization escapes its tag as
        // \<red>.
        assertEquals("Steve: hello \\<red>world\n", start(null));
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config));
    }

    @Test
    public void ownersTemplateAndZoneFormatChatAndTheFileStays() throws Exception {
        String owners = "template: \"<gold><player_name></gold> <player_display_name> <date:'yyyy-MM-dd'>: <message>\"\ntimezone: Pacific/Kiritimati\n";
        // Kiritimati is UTC+14, so its date often differs from the machine's, which shows the
        // configured zone is used.
        assertEquals("<gold>Steve</gold> Steve " + LocalDate.now(ZoneId.of("Pacific/Kiritimati")) + ": hello \\<red>world\n", start(owners));
        assertEquals(owners, Files.readString(config));
    }

    @Test
    public void missingTemplateAndInvalidZoneFallBackAndStillEnable() throws Exception {
        String console = start("timezone: Mars/Olympus\n");
        // (?s) lets .* span the log lines before the chat line.
        assertTrue(console, console.matches("(?s).*WARNING: No template.*SEVERE: Invalid timezone.*\nSteve: hello \\\\<red>world\n"));
    }
}
