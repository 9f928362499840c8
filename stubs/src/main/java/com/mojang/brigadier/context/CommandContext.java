// Stand-in for Brigadier's CommandContext (shared/HOST.md).
package com.mojang.brigadier.context;

/**
 * Holds only the source; Brigadier's context also carries parsed arguments.
 */
public record CommandContext<S>(S getSource) { }
