/*
 * Hooks two points of every living entity. On death, a zombie whose killer entity is a server
 * player is reported to MvoWorldEvents. At the end of each server-side AI step, pack leaders of
 * four zombie variants periodically buff nearby zombies. Any zombie also gains extra follow range
 * while a player carrying meat or rotten flesh is close. Leaders are read from
 * ZombiePackSpawner.LEADER_IDS, so the aura only runs after that set holds the entity's UUID.
 */
package net.selnotro.world.mixin;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.selnotro.world.MvoWorldEvents;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.ColdZombieEntity;
import net.selnotro.world.entity.JungleZombieEntity;
import net.selnotro.world.entity.SwampZombieEntity;
import net.selnotro.world.pack.ZombiePackSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class ZombieKillMixin {

    /**
     * A fixed id lets a later tick find and remove the same modifier, and keeps at most one scent
     * boost per zombie.
     */
    private static final Identifier SCENT_ID =
            Identifier.fromNamespaceAndPath("mvo_world", "scent_range_boost");

    /**
     * Added to every LivingEntity, so each entity has its own counter; it only advances while the
     * entity is a listed leader.
     */
    private int mvo$auraTimer = 0;

    /**
     * Runs at HEAD, before the vanilla death handling; only the damage source's killer entity is
     * checked, so a kill counts whenever that entity is a ServerPlayer.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void mvo$onDie(DamageSource source, CallbackInfo ci) {
        LivingEntity self = (LivingEntity)(Object)this;
        if(!(source.getEntity() instanceof ServerPlayer player)) return;
        if(self instanceof Zombie zombie) {
            MvoWorldEvents.onPlayerKilledZombie(player, zombie);
        }
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void mvo$aiStepExtras(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity)(Object)this;
        // Client-side copies skip both the aura and the attribute changes.
        if(entity.level().isClientSide()) return;

        // Zombie-Führer: alle zwei Sekunden Zombies in der Nähe buffen
        if((Object)this instanceof ColdZombieEntity
                || (Object)this instanceof JungleZombieEntity
                || (Object)this instanceof SwampZombieEntity
                || (Object)this instanceof CaveZombieEntity) {
            if(ZombiePackSpawner.LEADER_IDS.contains(entity.getUUID())) {
                mvo$auraTimer++;
                // 40 AI steps is about two seconds at 20 ticks per second; the 60-tick effects
                // outlast that gap, so the buff stays unbroken while zombies remain in range.
                if(mvo$auraTimer >= 40) {
                    mvo$auraTimer = 0;
                    // The box grows by 12 blocks on every side, the leader itself is excluded, and
                    // the two false flags hide the effect particles and icon.
                    entity.level().getEntitiesOfClass(
                            Zombie.class,
                            entity.getBoundingBox().inflate(12.0),
                            e -> e != entity
                    ).forEach(z -> {
                        z.addEffect(new MobEffectInstance(MobEffects.SPEED, 60, 0, false, false));
                        z.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 60, 0, false, false));
                    });
                }
            }
        }

        // From here on only zombies, variants included, are handled.
        if(!((Object)this instanceof Zombie zombie)) return;

        AttributeInstance followRange = zombie.getAttribute(Attributes.FOLLOW_RANGE);
        if(followRange == null) return;

        // Scans the inventory of every player within 70 blocks, on every AI step of every zombie.
        boolean meatNearby = !entity.level().getEntitiesOfClass(
                        Player.class,
                        entity.getBoundingBox().inflate(70.0),
                        p -> hasMeat(p)
                ).isEmpty();

        // With this flag the modifier is added once when meat appears and removed once when it is
        // gone, not re-applied each step; while present it raises follow range by 35, and being
        // transient it is not saved.
        boolean hasMod = followRange.getModifier(SCENT_ID) != null;

        if(meatNearby && !hasMod) {
            followRange.addOrUpdateTransientModifier(new AttributeModifier(
                    SCENT_ID, 35.0, AttributeModifier.Operation.ADD_VALUE));
        } else if(!meatNearby && hasMod) {
            followRange.removeModifier(SCENT_ID);
        }
    }

    /**
     * Checks every inventory slot and returns at the first matching item; an empty inventory gives
     * false.
     */
    private static boolean hasMeat(Player player) {
        for(int i = 0; i < player.getInventory().getContainerSize(); i++) {
            var item = player.getInventory().getItem(i).getItem();
            if(item == Items.BEEF
                    || item == Items.CHICKEN
                    || item == Items.PORKCHOP
                    || item == Items.MUTTON
                    || item == Items.RABBIT
                    || item == Items.COD
                    || item == Items.SALMON
                    || item == Items.ROTTEN_FLESH) {
                return true;
            }
        }
        return false;
    }
}
