// Plain stand-in for Minecraft's DifficultyInstance: only what MVO World uses.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty difficulty;

    /**
     * Holds only the difficulty, with no local effective difficulty as in Minecraft.
     */
    public DifficultyInstance(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }
}
