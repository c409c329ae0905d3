// Plain stand-in for Minecraft's Level: only what MVO World uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import org.jspecify.annotations.Nullable;

/**
 * A whole world held in memory: blocks sit in one map where unset positions read as air, and
 * entities sit in a plain list. Unlike Minecraft's Level, there are no chunks, no ticking and no
 * loading.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    private static final int MIN_Y = -64;
    public final RandomSource random;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final MappedRegistry<Biome> biomeRegistry = new MappedRegistry<>(Registries.BIOME);
    private ResourceKey<Biome> defaultBiome = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"));
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess = RegistryAccess.create();
    private DamageSources damageSources;
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining;
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, long seed) {
        this.dimension = dimension;
        this.random = RandomSource.create(seed);
    }

    public abstract boolean isClientSide();

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        return damageSources == null ? damageSources = new DamageSources(this) : damageSources;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    // Night (from dusk to dawn) darkens the sky by 11 of its 15 light levels.
    public int getSkyDarken() {
        long t = Math.floorMod(dayTime, 24000L);
        return t >= 13000 && t < 23000 ? 11 : 0;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /**
     * The flags argument is ignored here, while Minecraft uses it to choose neighbour updates and
     * client sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!state.is(old.getBlock()) && this instanceof ServerLevel level) old.affectNeighborsAfterRemoval(level, pos);
        state.onPlace(this, pos, old);
        return true;
    }

    /**
     * This ignores the heightmap type and scans every stored block, so leaves, water and fire all
     * count, unlike Minecraft's per-type heightmaps.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = MIN_Y;
        for (BlockPos p : blocks.keySet()) if (p.getX() == x && p.getZ() == z) top = Math.max(top, p.getY() + 1);
        return top;
    }

    public boolean canSeeSky(BlockPos pos) {
        return getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()) <= pos.getY() + 1;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public boolean isRainingAt(BlockPos pos) {
        return raining && canSeeSky(pos);
    }

    public int getEffectiveSkyBrightness(BlockPos pos) {
        return canSeeSky(pos) ? 15 - getSkyDarken() : 0;
    }

    // Block light falls off by one per block (Manhattan distance) from each light-emitting block.
    public int getMaxLocalRawBrightness(BlockPos pos) {
        int light = getEffectiveSkyBrightness(pos);
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            int dist = Math.abs(p.getX() - pos.getX()) + Math.abs(p.getY() - pos.getY()) + Math.abs(p.getZ() - pos.getZ());
            light = Math.max(light, e.getValue().getLightEmission() - dist);
        }
        return light;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        ResourceKey<Biome> key = biomes.getOrDefault(pos, defaultBiome);
        return biomeRegistry.get(key).orElseGet(() -> biomeRegistry.register(key, new Biome(key)));
    }

    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        biomes.put(pos.immutable(), biome);
    }

    public void setDefaultBiome(ResourceKey<Biome> biome) {
        defaultBiome = biome;
    }

    public boolean addFreshEntity(Entity entity) {
        return !entities.contains(entity) && entities.add(entity);
    }

    public @Nullable Player getPlayerByUUID(UUID id) {
        return entities.stream().filter(e -> !e.isRemoved() && e instanceof Player && e.getUUID().equals(id))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    /**
     * This plays nothing, while Minecraft sends the sound to nearby players.
     */
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }
}
