/*
 * Base class for blades that may inflict a status effect on hit. Subclasses supply the base
 * effect. buildEffect rolls the chance and raises the amplifier from two enchantments looked up by
 * id in the mvo_world namespace. The server-side hit hook costs one point of durability.
 */
package net.selnotro.world.item;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public abstract class BladeItem extends Item {

    private final boolean diamond;

    public BladeItem(Item.Properties properties, boolean diamond) {
        super(properties);
        this.diamond = diamond;
    }

    protected abstract MobEffectInstance baseEffect();
    protected abstract String sensitiveTag();

    protected MobEffectInstance buildEffect(ItemStack stack, LivingEntity target, ServerLevel level) {
        int affliction = getEnchantLevel(stack, level, "affliction");
        // Chance starts at 0.25 and rises by 0.15 per affliction level: level 2 gives 0.55, and
        // level 5 reaches 1.0, which nextFloat can never exceed, so the effect then always
        // applies.
        float chance = 0.25f + affliction * 0.15f;
        // Returns null when the roll misses, so callers must null-check before applying.
        if (level.getRandom().nextFloat() > chance) return null;
        MobEffectInstance base = baseEffect();
        int potency = getEnchantLevel(stack, level, "potency");
        // Duration comes from the base effect, and potency adds straight onto the amplifier
        // (potency 1 turns amplifier 0 into 1). The effect is non-ambient with visible particles.
        return new MobEffectInstance(base.getEffect(), base.getDuration(), base.getAmplifier() + potency, false, true);
    }

    protected int getEnchantLevel(ItemStack stack, ServerLevel level, String name) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT,
                Identifier.fromNamespaceAndPath("mvo_world", name));
        // If the enchantment registry or the named entry is absent, the level falls back to 0,
        // which means no bonus.
        HolderGetter<Enchantment> enchReg = level.registryAccess().lookup(Registries.ENCHANTMENT).orElse(null);
        if (enchReg == null) return 0;
        return enchReg.get(key).map(h -> EnchantmentHelper.getItemEnchantmentLevel(h, stack)).orElse(0);
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Durability is spent only on the server; the player is passed only when the attacker is a
        // ServerPlayer, and the break callback does nothing.
        if (!(attacker.level() instanceof ServerLevel serverLevel)) return;
        stack.hurtAndBreak(1, serverLevel, attacker instanceof ServerPlayer sp ? sp : null, s -> {});
    }
}
