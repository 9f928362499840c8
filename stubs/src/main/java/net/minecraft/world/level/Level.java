// Stand-in for the game's Level (shared/HOST.md): placed blocks and entities, ticked by the console.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block.defaultBlockState()); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void addEntity(Entity entity) { entities.add(entity); }

    /** The entities other than except whose position lies in the box and passes the filter. */
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Only an entity's position is tested here; the game takes each entity whose bounding
            // box meets the box.
            if (entity != except && box.contains(entity.getX(), entity.getY(), entity.getZ()) && filter.test(entity)) found.add(entity);
        }
        return found;
    }

    public FeatureFlagSet enabledFeatures() { return FeatureFlagSet.ALL; }

    /** Runs once a client tick; no block entities tick here. */
    public void tickBlockEntities() { }
}
