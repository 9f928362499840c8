// Stand-in for the game's Identifier (shared/HOST.md): a namespaced id such as minecraft:chest.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** "chest" is read as minecraft:chest; a malformed id throws. */
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // An id such as ":chest" throws here, while the game reads an empty namespace before the
        // colon as minecraft.
        Identifier identifier = colon < 0 ? new Identifier("minecraft", id)
            : new Identifier(id.substring(0, colon), id.substring(colon + 1));
        if (!identifier.namespace.matches("[a-z0-9_.-]+") || !identifier.path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid id: " + id);
        }
        return identifier;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
