/*
 * Base arrow item for the coral tide arrows. Both the weapon path (createArrow) and the dispenser
 * path (asProjectile) build a TideArrowEntity that carries a one-item copy of the stack and the
 * subclass's effect supplier, so a subclass only has to choose the effect.
 */
package net.selnotro.world.item;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.selnotro.world.entity.projectile.TideArrowEntity;

import org.jspecify.annotations.Nullable;

public abstract class CoralTideArrowItem extends ArrowItem {

    public CoralTideArrowItem(Item.Properties properties) {
        super(properties);
    }

    protected abstract Supplier<MobEffectInstance> effect();

    @Override
    public AbstractArrow createArrow(Level level, ItemStack itemStack, LivingEntity owner, @Nullable ItemStack firedFromWeapon) {
        // copyWithCount(1) gives the arrow its own single-item stack, separate from the shooter's
        // stack.
        TideArrowEntity arrow = new TideArrowEntity(level, owner, itemStack.copyWithCount(1), firedFromWeapon);
        arrow.setEffectSupplier(effect());
        return arrow;
    }

    @Override
    public Projectile asProjectile(Level level, Position position, ItemStack itemStack, Direction direction) {
        // There is no owner here: the arrow is placed at the dispense position and no weapon is
        // passed.
        TideArrowEntity arrow = new TideArrowEntity(level, position.x(), position.y(), position.z(),
                itemStack.copyWithCount(1), null);
        arrow.setEffectSupplier(effect());
        // Arrows fired this way can be picked up.
        arrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}
