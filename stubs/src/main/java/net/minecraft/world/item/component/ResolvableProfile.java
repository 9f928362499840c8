// Stand-in for the game's ResolvableProfile (shared/HOST.md): the profile of a player head.
package net.minecraft.world.item.component;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public record ResolvableProfile(UUID id, String name) {
    public static ResolvableProfile createUnresolved(UUID id) { return new ResolvableProfile(id, null); }

    public static ResolvableProfile createUnresolved(String name) { return new ResolvableProfile(null, name); }

    public static ResolvableProfile createResolved(GameProfile profile) { return new ResolvableProfile(profile.id(), profile.name()); }
}
