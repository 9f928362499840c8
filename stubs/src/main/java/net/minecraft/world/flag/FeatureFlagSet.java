// Stand-in for the game's FeatureFlagSet (shared/HOST.md): every item is enabled.
package net.minecraft.world.flag;

public class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();
}
