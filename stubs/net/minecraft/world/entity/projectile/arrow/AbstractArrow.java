// Plain stand-in for Minecraft's AbstractArrow: only what MVO World uses.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean inGround, critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        // pickupItemStack and firedFromWeapon are ignored; Minecraft keeps both on the arrow.
        setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyePosition(1.0F).y - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }

    public boolean isCritArrow() {
        return critArrow;
    }

    protected boolean isInGround() {
        return inGround;
    }

    protected float getWaterInertia() {
        return 0.6F;
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    // Flies by its motion, slowed by air or water and pulled down; it sticks in the first solid block it enters
    // and hurts the first living entity in its path by its speed times its base damage.
    @Override
    public void tick() {
        super.tick();
        if (inGround || isRemoved()) return;
        Vec3 motion = getDeltaMovement();
        LivingEntity hit = move();
        if (hit != null) {
            int damage = (int) Math.ceil(motion.length() * baseDamage);
            if (critArrow) damage += random.nextInt(damage / 2 + 2);
            if (level() instanceof ServerLevel level && hit.hurtServer(level, level.damageSources().arrow(this, getOwner()), damage))
                doPostHurtEffects(hit);
            // Minecraft bounces the arrow back when the hit deals no damage and lets piercing
            // arrows fly on; here it is always removed.
            discard();
        } else if (!isInWater() && !level().getBlockState(blockPosition()).isAir()) {
            // Only the block at the arrow's position is tested, not collision shapes along its
            // path as in Minecraft.
            inGround = true;
            setDeltaMovement(Vec3.ZERO);
        } else {
            setDeltaMovement(motion.scale(isInWater() ? getWaterInertia() : 0.99).add(new Vec3(0, -0.05, 0)));
        }
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
