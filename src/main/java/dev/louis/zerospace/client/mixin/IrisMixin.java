/*
 * Redirects Iris shader pack loading while ZerospaceClient.isInZerospace() holds. In
 * loadShaderpack, shaders count as enabled, the pack name becomes "Zerospace" and
 * resetShaderPackOptions is cleared at entry. In loadExternalShaderpack, the first and second
 * Path.resolve results are replaced by ZerospaceShader.PATH and ZerospaceShader.CONFIG_PATH.
 * Outside zerospace each hook passes the original value through.
 */
package dev.louis.zerospace.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import dev.louis.zerospace.client.ZerospaceClient;
import dev.louis.zerospace.client.ZerospaceShader;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.irisshaders.iris.Iris;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = {Iris.class}, remap = false)
public abstract class IrisMixin {

	@Shadow(remap = false)
	private static boolean resetShaderPackOptions;

	@ModifyExpressionValue(method = "loadShaderpack", at = @At(value = "INVOKE", target = "Lnet/irisshaders/iris/config/IrisConfig;areShadersEnabled()Z", remap = false), remap = false)
	private static boolean forceShadersEnableShaders(boolean original) {
		return ZerospaceClient.isInZerospace() || original;
	}

	@ModifyVariable(method = "loadShaderpack", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/irisshaders/iris/config/IrisConfig;getShaderPackName()Ljava/util/Optional;", remap = false), remap = false)
	private static Optional<String> changeIrisConfig(Optional<String> optional) {
		// The configured name is replaced even when the Optional read from the config is empty.
		if (ZerospaceClient.isInZerospace()) return Optional.of("Zerospace");
		return optional;
	}

	// Ordinal 0 is the first resolve assignment, taken as the pack root, and ordinal 1 is the
	// second, taken as the config path; the pairing depends on the order of those two calls.
	@ModifyVariable(method = "loadExternalShaderpack", at = @At(value = "INVOKE_ASSIGN", target = "Ljava/nio/file/Path;resolve(Ljava/lang/String;)Ljava/nio/file/Path;", ordinal = 0, remap = false), ordinal = 0, remap = false)
	private static Path setPackRoot(Path path, @Local(argsOnly = true) String name) throws IOException {
		if (ZerospaceClient.isInZerospace()) return ZerospaceShader.PATH;
		return path;
	}

	@ModifyVariable(method = "loadExternalShaderpack", at = @At(value = "INVOKE_ASSIGN", target = "Ljava/nio/file/Path;resolve(Ljava/lang/String;)Ljava/nio/file/Path;", ordinal = 1, remap = false), ordinal = 1, remap = false)
	private static Path setPackConfig(Path path, @Local(argsOnly = true) String name) {
		if (ZerospaceClient.isInZerospace()) return ZerospaceShader.CONFIG_PATH;
		return path;
	}


	// Runs at HEAD, so the flag is already false for the whole loadShaderpack call in zerospace;
	// outside zerospace it is left untouched.
	@Inject(method = "loadShaderpack", remap = false, at = @At(value = "HEAD"))
	private static void dontResetZerospaceConfig(CallbackInfo ci) {
		if (ZerospaceClient.isInZerospace()) {
			resetShaderPackOptions = false;
		}
	}
}
