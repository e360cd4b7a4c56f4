// Paper API stand-in.
package io.papermc.paper.event.player;

import io.papermc.paper.chat.ChatRenderer;

public class AsyncChatEvent {
    private ChatRenderer renderer;

    public ChatRenderer renderer() {
        return renderer;
    }

    /**
     * The renderer starts null here, unlike Paper, whose server supplies a default renderer.
     */
    public void renderer(ChatRenderer renderer) {
        this.renderer = renderer;
    }
}
