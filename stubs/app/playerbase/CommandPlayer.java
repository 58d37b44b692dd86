// Stand-in for the Media3 BasePlayer under a renamed package (outside code): a command is supported
// when it is in the player's available commands.
package app.playerbase;

import java.util.HashSet;
import java.util.Set;

import app.player.PlayerHandle;

public abstract class CommandPlayer implements PlayerHandle {
    public final Set<Integer> availableCommands = new HashSet<>();

    public boolean isCommandSupported(int command) {
        return availableCommands.contains(command);
    }
}
