// Stand-in for the game's Util (shared/HOST.md): opening a web page prints a [browser] line.
package net.minecraft.util;

import java.net.URI;

import net.minecraft.client.Minecraft;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS getPlatform() { return PLATFORM; }

    public static class OS {
        public void openUri(URI uri) { Minecraft.print("[browser] " + uri); }
    }
}
