// Plain stand-in for Minecraft's ModelPart: only what MVO World uses.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = new HashMap<>(children);
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public List<Cube> cubes() {
        return cubes;
    }

    /**
     * Holds the texture offset and box bounds as given, while Minecraft's cube builds textured
     * polygons from them.
     */
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }
}
