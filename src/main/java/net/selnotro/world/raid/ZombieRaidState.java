/*
 * Mutable raid progress for one player, read and updated by ZombieRaidManager.
 */
package net.selnotro.world.raid;

import net.minecraft.core.BlockPos;

public class ZombieRaidState {

    public int currentWave;
    public int totalWaves;
    public int mobsAlive;
    public int waveDelayTicks;
    public BlockPos raidPos;
}
