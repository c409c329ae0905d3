/*
 * A fire-charge-like item. Used on a block face, it places persistent soul fire in the
 * neighbouring position if that position is empty and uses up one charge. From a dispenser it
 * launches a small fireball that carries this stack. The dispense config sets the spread and speed
 * the dispenser gives that projectile.
 */
package net.selnotro.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.selnotro.world.block.MvoWorldBlocks;

public class SoulFireChargeItem extends Item implements ProjectileItem {
    public SoulFireChargeItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(final UseOnContext ctx) {
        Level level = ctx.getLevel();
        // The target is the position the clicked face opens onto: clicking the top of a block at y
        // 64 targets y 65.
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());
        // Any non-empty block, fluids included, blocks placement and the use fails.
        if (!level.isEmptyBlock(pos)) return InteractionResult.FAIL;
        level.playSound(ctx.getPlayer(), pos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
        // Flag 11 is 1 + 2 + 8: update neighbours, send the change to clients and re-render
        // immediately.
        level.setBlock(pos, MvoWorldBlocks.PERSISTENT_SOUL_FIRE.defaultBlockState(), 11);
        ctx.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public Projectile asProjectile(final Level level, final Position pos, final ItemStack stack, final Direction direction) {
        // The direction's unit step is the fireball's heading; for example, a dispenser facing
        // north gives (0, 0, -1).
        SmallFireball fireball = new SmallFireball(level, pos.x(), pos.y(), pos.z(),
                new Vec3(direction.getStepX(), direction.getStepY(), direction.getStepZ()));
        // The stack is attached so the fireball is shown as this item.
        fireball.setItem(stack);
        return fireball;
    }

    @Override
    public ProjectileItem.DispenseConfig createDispenseConfig() {
        return ProjectileItem.DispenseConfig.builder().uncertainty(6.6f).power(1.0f).build();
    }
}
