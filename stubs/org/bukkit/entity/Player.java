// Paper API stand-in.
package org.bukkit.entity;

public interface Player {
    String getName();
}
