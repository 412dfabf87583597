/*
 * Draws a flat, textured rift strip in the sky above the world origin, facing the camera's render
 * pass. render translates to (0, height, 0) relative to the camera, rotates, scales by size and
 * emits every quad from genQuads twice, with a texture offset that scrolls over time. size and
 * height start at defaults and are replaced by each RiftUpdateS2CPacket passed to read. The render
 * layer depends on whether an Iris shader pack is active.
 */
package dev.louis.zerospace.client;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.networking.RiftUpdateS2CPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.Iris;
import net.irisshaders.iris.uniforms.SystemTimeUniforms;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_840;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class Rift {

    /**
     * Built once when the class loads and shared by every instance; all corners lie in the z = 0
     * plane.
     */
    private static final List<Vector3f[]> quads = genQuads();
    private float size = 20.0F;
    /**
     * Both values stay at these defaults until read() receives a packet.
     */
    private float height = Zerospace.RIFT_HEIGHT;

    public static boolean isIrisShaderLoaded() {
        // Checking that the mod is loaded first means the Iris API is only touched when Iris is
        // installed.
        if (FabricLoader.getInstance().isModLoaded("iris")) {
            return Iris.getCurrentPack().isPresent();
        }
        return false;
    }

    public void tick(class_310 client) {
    }

    public void render(WorldRenderContext context) {
        class_4587 matrixStack = context.matrixStack();
        // With no matrix stack there is nothing to draw into, so the frame is skipped.
        if (matrixStack == null) return;
        // Pushed here and popped at the end of render, so the translate, rotate and scale never
        // leak into later rendering.
        matrixStack.method_22903();
        class_243 pos = new class_243(0.0, height, 0.0);
        class_4184 camera = context.camera();
        // Subtracting the camera position gives camera-relative coordinates. With height 200 and
        // the camera at (10, 64, -5), the translation is (-10, 136, 5).
        class_243 transformedPosition = pos.method_1020(camera.method_19326());
        matrixStack.method_22904(transformedPosition.field_1352, transformedPosition.field_1351, transformedPosition.field_1350);
        // Matrix operations apply to vertices in reverse order: each corner is scaled by size,
        // then rotated -90 degrees, then translated.
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(-90));
        // Scaling operations
        matrixStack.method_22905(size, size, size);
        Matrix4f matrix4f = matrixStack.method_23760().method_23761();
        var entry = matrixStack.method_23760();
        // Texture scroll offset, cycling through 0..1
        float progress = SystemTimeUniforms.TIMER.getFrameTimeCounter() * 0.01f % 1;
        class_4588 vertices;
        // The layer from class_840.field_4407 is used only while an Iris pack is active; otherwise
        // class_1921.method_23574() is used.
        if (isIrisShaderLoaded()) {
            vertices = context.consumers().getBuffer(class_1921.method_23572(class_840.field_4407));
        } else {
            vertices = context.consumers().getBuffer(class_1921.method_23574());
        }
        // Each quad is emitted twice: first with corners 3, 2, 1, 0, then with corners 0, 1, 2, 3.
        // The second pass has the opposite winding, so the strip is drawn from both sides.
        quads.forEach(vector3fs -> {
            // Every vertex is white and opaque and has normal (0, -1, 0) and field_21444 overlay.
            // The UVs span a 0.2 by 0.2 square shifted by progress.
            vertices.method_22918(matrix4f, vector3fs[3].x, vector3fs[3].y, vector3fs[3].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0 + progress, 0 + progress);
            vertices.method_22918(matrix4f, vector3fs[2].x, vector3fs[2].y, vector3fs[2].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0 + progress, 0.2f + progress);
            vertices.method_22918(matrix4f, vector3fs[1].x, vector3fs[1].y, vector3fs[1].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0.2f + progress, 0.2f + progress);
            vertices.method_22918(matrix4f, vector3fs[0].x, vector3fs[0].y, vector3fs[0].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0.2f + progress, 0 + progress);

            vertices.method_22918(matrix4f, vector3fs[0].x, vector3fs[0].y, vector3fs[0].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0 + progress, 0 + progress);
            vertices.method_22918(matrix4f, vector3fs[1].x, vector3fs[1].y, vector3fs[1].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0 + progress, 0.2f + progress);
            vertices.method_22918(matrix4f, vector3fs[2].x, vector3fs[2].y, vector3fs[2].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0.2f + progress, 0.2f + progress);
            vertices.method_22918(matrix4f, vector3fs[3].x, vector3fs[3].y, vector3fs[3].z).method_1336(255, 255, 255, 255).method_60803(255).method_60831(entry, 0, -1, 0).method_22922(class_4608.field_21444).method_22913(0.2f + progress, 0 + progress);
        });
        matrixStack.method_22909();
    }

    /**
     * Called from the network receiver that ZerospaceClient registers, so RIFT takes the server's
     * size and height.
     */
    public void read(RiftUpdateS2CPacket packet) {
        this.size = packet.size();
        this.height = packet.height();
    }

    public float getSize() {
        return this.size;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * The quads form one connected strip. From the third quad on, each starts with the previous
     * quad's corners 3 and 2. The second quad attaches to corners 1 and 0 of the first, and the
     * last quad attaches to corners 3 and 2 of the first, so the strip grows both ways from the
     * first quad.
     */
    public static List<Vector3f[]> genQuads() {
        ArrayList<Vector3f[]> quads = new ArrayList<>();
        quads.add(new Vector3f[]{new Vector3f(-1.0295355F, -0.08890855F, 0.0F), new Vector3f(-0.5846332F, 0.1157699F, 0.0F), new Vector3f(-0.85694003F, 0.2737428F, 0.0F), new Vector3f(-1.2489552F, -0.011934221F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(-0.5846332F, 0.1157699F, 0.0F), new Vector3f(-1.0295355F, -0.08890855F, 0.0F), new Vector3f(-0.4829966F, -0.18845904F, 0.0F), new Vector3f(-0.37998322F, 0.18616948F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(-0.37998322F, 0.18616948F, 0.0F), new Vector3f(-0.4829966F, -0.18845904F, 0.0F), new Vector3f(-0.33702213F, -0.1878547F, 0.0F), new Vector3f(-0.07605748F, 0.06041281F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(-0.07605748F, 0.06041281F, 0.0F), new Vector3f(-0.33702213F, -0.1878547F, 0.0F), new Vector3f(-0.20928761F, -0.2881194F, 0.0F), new Vector3f(0.10799009F, 0.16891846F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.10799009F, 0.16891846F, 0.0F), new Vector3f(-0.20928761F, -0.2881194F, 0.0F), new Vector3f(-0.056830306F, -0.24691473F, 0.0F), new Vector3f(0.29341114F, 0.14968961F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.29341114F, 0.14968961F, 0.0F), new Vector3f(-0.056830306F, -0.24691473F, 0.0F), new Vector3f(0.21786755F, -0.32383013F, 0.0F), new Vector3f(0.47745866F, 0.2389664F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.47745866F, 0.2389664F, 0.0F), new Vector3f(0.21786755F, -0.32383013F, 0.0F), new Vector3f(0.46344742F, -0.27932906F, 0.0F), new Vector3f(0.65875924F, 0.21753997F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.65875924F, 0.21753997F, 0.0F), new Vector3f(0.46344742F, -0.27932906F, 0.0F), new Vector3f(0.60354334F, -0.33701563F, 0.0F), new Vector3f(0.7164458F, 0.26204103F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.7164458F, 0.26204103F, 0.0F), new Vector3f(0.60354334F, -0.33701563F, 0.0F), new Vector3f(0.7469356F, -0.26449537F, 0.0F), new Vector3f(0.83017075F, 0.25544828F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.83017075F, 0.25544828F, 0.0F), new Vector3f(0.7469356F, -0.26449537F, 0.0F), new Vector3f(0.8903279F, -0.2892182F, 0.0F), new Vector3f(0.947192F, 0.26863378F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(0.947192F, 0.26863378F, 0.0F), new Vector3f(0.8903279F, -0.2892182F, 0.0F), new Vector3f(1.0605108F, -0.13534477F, 0.0F), new Vector3f(1.0984056F, 0.243319F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(1.0984056F, 0.243319F, 0.0F), new Vector3f(1.0605108F, -0.13534477F, 0.0F), new Vector3f(1.175105F, -0.14521013F, 0.0F), new Vector3f(1.1947794F, 0.18725686F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(1.1947794F, 0.18725686F, 0.0F), new Vector3f(1.175105F, -0.14521013F, 0.0F), new Vector3f(1.3366274F, -0.029837027F, 0.0F), new Vector3f(1.3183935F, 0.22846153F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(1.3183935F, 0.22846153F, 0.0F), new Vector3f(1.3366274F, -0.029837027F, 0.0F), new Vector3f(1.616373F, 0.09519383F, 0.0F), new Vector3f(1.4623235F, 0.13071732F, 0.0F)});
        quads.add(new Vector3f[]{new Vector3f(-1.2489552F, -0.011934221F, 0.0F), new Vector3f(-0.85694003F, 0.2737428F, 0.0F), new Vector3f(-1.2986543F, 0.1666106F, 0.0F), new Vector3f(-1.527499F, 0.060586035F, 0.0F)});
        return quads;
    }

}
