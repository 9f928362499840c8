// Stand-in for Brigadier's CommandSyntaxException (shared/HOST.md): the input names no command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's takes an exception type and a message, not a string.
     */
    public CommandSyntaxException(String message) { super(message); }
}
