// Plain stand-in for Minecraft's SubmitNodeCollector: only what MVO World uses.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.Model;

public class SubmitNodeCollector {
    public final List<Submission> submissions = new ArrayList<>();

    public void submitModel(Model<?> model, Object textureOrRenderType) {
        submissions.add(new Submission(model, textureOrRenderType));
    }

    public record Submission(Model<?> model, Object texture) {
    }
}
