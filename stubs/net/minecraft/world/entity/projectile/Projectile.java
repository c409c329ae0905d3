// Plain stand-in for Minecraft's Projectile: only what MVO World uses.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public abstract class Projectile extends Entity {
    private @Nullable Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public @Nullable Entity getOwner() {
        return owner;
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    public Entity getEffectSource() {
        return owner != null ? owner : this;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z);
        dir = dir.scale(1.0 / dir.length());
        dir = dir.add(new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(0.0075 * inaccuracy));
        // Minecraft also turns the projectile to face its motion; this stub sets only the motion.
        setDeltaMovement(dir.scale(velocity));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        Vec3 dir = calculateViewVector(xRot + zOffset, yRot);
        // Minecraft also adds the shooter's own motion; this stub does not.
        shoot(dir.x, dir.y, dir.z, velocity, inaccuracy);
    }

    // Moves by the motion; the first living entity (not the owner) whose box the path crosses is returned, this staying where it hit.
    protected @Nullable LivingEntity move() {
        Vec3 from = position(), to = from.add(getDeltaMovement());
        double r = getBoundingBox().maxX - getX();
        AABB path = new AABB(from.x, from.y, from.z, to.x, to.y, to.z).inflate(r);
        LivingEntity hit = level().getEntitiesOfClass(LivingEntity.class, path, e -> e != owner && e.isAlive()).stream()
                .min(Comparator.comparingDouble(e -> e.position().add(from.scale(-1)).length())).orElse(null);
        Vec3 end = hit == null ? to : hit.position();
        setPos(end.x, end.y, end.z);
        return hit;
    }
}
