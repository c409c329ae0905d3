// Plain stand-in for Minecraft's LivingEntity: only what MVO World uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private @Nullable InteractionHand usedHand;
    protected boolean baby;
    private boolean dead;
    private int deathTime;
    // Ticks left of the hurt cooldown: a hurt while more than 10 remain is ignored.
    public int invulnerableTime;
    // What death dropped: the loot table it rolled and the items it let fall.
    public @Nullable ResourceKey<LootTable> droppedLootTable;
    public final List<ItemStack> drops = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR).add(Attributes.MOVEMENT_SPEED);
    }

    @Override
    public void tick() {
        super.tick();
        if (isOnFire() && remainingFireTicks % 20 == 0 && level() instanceof ServerLevel level)
            hurtServer(level, level.damageSources().onFire(), 1.0F);
        if (invulnerableTime > 0) invulnerableTime--;
        // Effects only count down here; Minecraft also runs each effect's per-tick action, such as
        // poison damage.
        effects.values().removeIf(effect -> !effect.tick());
        aiStep();
        if (isDeadOrDying() && ++deathTime >= 20) discard();
    }

    public void aiStep() {
    }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        // A missing attribute falls back to its default here; Minecraft throws instead.
        return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public boolean isBaby() {
        return baby;
    }

    public void hurt(DamageSource source, float amount) {
        if (level() instanceof ServerLevel level) hurtServer(level, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // A hurt during the cooldown is dropped whole, and armour never reduces damage; Minecraft
        // still applies the part above the last hit's damage and counts armour.
        if (isRemoved() || isDeadOrDying() || invulnerableTime > 10 || fireImmune() && source.is(DamageTypeTags.IS_FIRE)) return false;
        invulnerableTime = 20;
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        return target instanceof LivingEntity living
                && living.hurtServer(level, level.damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (level() instanceof ServerLevel level && shouldDropLoot(level)) {
            boolean byPlayer = source.getEntity() instanceof Player;
            dropFromLootTable(level, source, byPlayer);
            dropCustomDeathLoot(level, source, byPlayer);
        }
    }

    protected boolean shouldDropLoot(ServerLevel level) {
        // Minecraft also requires the mob-loot game rule; only the baby check is made here.
        return !isBaby();
    }

    protected Optional<ResourceKey<LootTable>> getLootTable() {
        return getType().getDefaultLootTable();
    }

    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKill) {
        droppedLootTable = getLootTable().orElse(null);
        if (droppedLootTable != null) LootTable.roll(droppedLootTable, random).forEach(stack -> spawnAtLocation(level, stack));
    }

    public void spawnAtLocation(ServerLevel level, ItemStack stack) {
        drops.add(stack);
        level.addFreshEntity(new ItemEntity(level, getX(), getY(), getZ(), stack));
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean playerKill) {
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    // A new effect replaces an old one of the same kind when it is stronger or, as strong, lasts longer.
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // A weaker but longer effect is dropped here; Minecraft keeps it hidden behind the
        // stronger one and resumes it later.
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void startUsingItem(InteractionHand hand) {
        // Only the hand is recorded; unlike Minecraft, no use duration counts down, so use lasts
        // until stopUsingItem.
        if (!isUsingItem() && !getItemInHand(hand).isEmpty()) usedHand = hand;
    }

    public boolean isUsingItem() {
        return usedHand != null;
    }

    public void stopUsingItem() {
        usedHand = null;
    }
}
