// Plain stand-in for Minecraft's DamageSources: only what MVO World uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

public class DamageSources {
    private final DamageSource onFire = new DamageSource(DamageTypes.ON_FIRE, null, null);

    /**
     * The level is ignored here; Minecraft reads its damage types from the level's registries.
     */
    public DamageSources(Level level) {
    }

    public DamageSource onFire() {
        return onFire;
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        // Minecraft's mobAttack always gives the mob-attack type; this stub picks player-attack
        // for players.
        return new DamageSource(attacker instanceof Player ? DamageTypes.PLAYER_ATTACK : DamageTypes.MOB_ATTACK, attacker, attacker);
    }

    public DamageSource arrow(Projectile arrow, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource fireball(Projectile fireball, @Nullable Entity owner) {
        return new DamageSource(DamageTypes.FIREBALL, fireball, owner);
    }
}
