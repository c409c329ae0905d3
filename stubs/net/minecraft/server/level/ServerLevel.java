// Plain stand-in for Minecraft's ServerLevel: only what MVO World uses.
package net.minecraft.server.level;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.ClasspathData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, seed);
        this.server = server;
    }

    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public void addNewPlayer(ServerPlayer player) {
        addFreshEntity(player);
        server.getPlayerList().getPlayers().add(player);
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(getDifficulty());
    }

    // Returns how many players the particles were sent to.
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Nothing is sent and every player in the level is counted, unlike the game, which counts
        // only players near enough to receive the particles.
        return players().size();
    }

    // The crafting recipe shipped as data (data/<ns>/recipe/*.json) that matches the grid, made by the serializer its type names.
    public Optional<Recipe<CraftingInput>> getRecipeFor(CraftingInput input) {
        for (JsonObject json : ClasspathData.list("recipe")) {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
            // Only a recipe whose serializer's codec yields a CustomRecipe is returned, so shaped
            // and shapeless data recipes are never found, unlike the game's recipe manager.
            if (serializer != null && serializer.codec().value() instanceof CustomRecipe recipe && recipe.matches(input, this)) return Optional.of(recipe);
        }
        return Optional.empty();
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        dayTime++;
        for (Entity e : List.copyOf(entities)) {
            e.checkDespawn();
            if (e.isRemoved()) continue;
            e.tick();
            BlockPos pos = e.blockPosition();
            if (!e.isRemoved()) getBlockState(pos).entityInside(this, pos, e);
        }
        entities.removeIf(Entity::isRemoved);
        server.runQueuedTasks();
    }
}
