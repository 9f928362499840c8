// Stand-in for the game's CommandBuildContext (shared/HOST.md): nothing the mod reads.
package net.minecraft.commands;

public interface CommandBuildContext { }
