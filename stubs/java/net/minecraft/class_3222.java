// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentContainer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public class_3244 field_13987;
	public final class_3225 field_13974 = new class_3225(this);
	public final Map<class_3445<?>, Integer> stats = new HashMap<>();
	private float field_13997 = -1.0E8F;
	private boolean field_13964;
	private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
	private class_2338 spawnPointPosition;
	private float spawnAngle;
	private int screenHandlerSyncId;

	public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
		super(world, world.method_43126(), world.method_43127(), profile);
		this.field_13995 = server;
		this.field_7498.syncPlayer = this;
	}

	public class_3218 method_51469() {
		return (class_3218) this.method_37908();
	}

	@Override
	public boolean method_7337() {
		return field_13974.method_14257() == class_1934.field_9220;
	}

	@Override
	public boolean method_7325() {
		return field_13974.method_14257() == class_1934.field_9219;
	}

	public int method_5211() {
		return field_13995.method_3835(this.method_7334());
	}

	public class_2168 method_5671() {
		return new class_2168(this, this.method_19538(), this.method_51469(), this.method_5211(), this.method_7334().getName(), class_2561.method_43470(this.method_7334().getName()), field_13995, this);
	}

	@Override
	public void method_43496(class_2561 message) {
		field_13987.method_14364(new class_7439(message, false));
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!field_7512.method_7597(this)) this.method_7346();
	}

	public void method_14226() {
		class_1661 inventory = this.method_31548();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 itemStack = inventory.method_5438(i);
			if (itemStack.method_7909() != class_1802.field_8162 && itemStack.method_7960()) inventory.method_5447(i, class_1799.field_8037);
		}
		// The value is only stored here; Minecraft also sends a health update packet when it
		// changes.
		if (this.method_6032() != field_13997) field_13997 = this.method_6032();
	}

	@Override
	public boolean method_5679(class_1282 source) {
		return super.method_5679(source) || this.method_7337() && !source.method_48789(class_8103.field_42242);
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		return super.method_5643(source, amount);
	}

	@Override
	public void method_6078(class_1282 source) {
		super.method_6078(source);
	}

	@Override
	public void method_7342(class_3445<?> stat, int amount) {
		// Stats are summed in a plain map, e.g. 2 then 3 gives 5, where Minecraft keeps them in
		// the player's stat handler.
		stats.merge(stat, amount, Integer::sum);
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("playerGameType", field_13974.method_14257().ordinal());
		if (spawnPointPosition != null) {
			nbt.method_10569("SpawnX", spawnPointPosition.method_10263());
			nbt.method_10569("SpawnY", spawnPointPosition.method_10264());
			nbt.method_10569("SpawnZ", spawnPointPosition.method_10260());
			nbt.method_10582("SpawnDimension", spawnPointDimension.method_29177().toString());
		}
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		if (nbt.method_10573("playerGameType", 99)) field_13974.method_30118(class_1934.values()[nbt.method_10550("playerGameType")]);
		if (nbt.method_10573("SpawnX", 99)) {
			spawnPointPosition = new class_2338(nbt.method_10550("SpawnX"), nbt.method_10550("SpawnY"), nbt.method_10550("SpawnZ"));
			spawnPointDimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(nbt.method_10558("SpawnDimension")));
		}
	}

	public void method_14203(class_3222 oldPlayer, boolean alive) {
		this.field_13974.method_30118(oldPlayer.field_13974.method_14257());
		if (alive || this.method_37908().method_8450().method_8355(class_1928.field_19389)) this.method_31548().method_7377(oldPlayer.method_31548());
		if (alive) this.method_6033(oldPlayer.method_6032());
		this.field_6011.method_12778(class_1657.field_7518, oldPlayer.field_6011.method_12789(class_1657.field_7518));
		ComponentContainer.copyForRespawn(oldPlayer, this, this.method_56673(), alive, this.method_37908().method_8450().method_8355(class_1928.field_19389));
	}

	public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
		this.spawnPointDimension = dimension;
		this.spawnPointPosition = pos;
		this.spawnAngle = angle;
	}

	public void method_60592(class_3222 player) {
		this.method_26284(player.spawnPointDimension, player.spawnPointPosition, player.spawnAngle, false, false);
	}

	public class_5454 method_60590(boolean alive, class_5454.class_9823 postDimensionTransition) {
		class_3218 world = field_13995.method_3847(spawnPointDimension);
		// The stored point is used without looking for a bed or respawn anchor there, unlike
		// Minecraft.
		if (world != null && spawnPointPosition != null)
			return new class_5454(world, spawnPointPosition.method_46558(), class_243.field_1353, spawnAngle, 0, postDimensionTransition);
		class_3218 overworld = field_13995.method_30002();
		class_2338 spawn = overworld.method_43126();
		return new class_5454(overworld, new class_243(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5), class_243.field_1353, overworld.method_43127(), 0, postDimensionTransition);
	}

	@Override
	public class_1297 method_5731(class_5454 target) {
		class_3218 world = target.world();
		if (world != this.method_37908()) {
			this.method_37908().removeEntity(this);
			this.method_51502(world);
			world.method_18207(this);
		}
		field_13987.method_14363(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
		this.method_18799(target.velocity());
		target.postDimensionTransition().onTransition(this);
		return this;
	}

	@Override
	public void method_5859(double x, double y, double z) {
		field_13987.method_14363(x, y, z, this.method_36454(), this.method_36455());
	}

	public OptionalInt method_17355(class_3908 factory) {
		if (field_7512 != field_7498) this.method_7346();
		screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
		class_1703 handler = factory.method_17357(screenHandlerSyncId, this.method_31548(), this);
		if (handler == null) return OptionalInt.empty();
		field_13987.method_14364(new class_3944(handler.field_7763, handler.method_17358(), factory.method_5476()));
		handler.syncPlayer = this;
		handler.method_34252();
		this.field_7512 = handler;
		return OptionalInt.of(screenHandlerSyncId);
	}

	public void method_7346() {
		field_13987.method_14364(new class_2645(field_7512.field_7763));
		this.method_14247();
	}

	public void method_14247() {
		field_7512.method_7595(this);
		field_7512 = field_7498;
	}

	public void method_14231() {
		field_13964 = true;
	}
}
