// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;
import org.ladysnake.cca.api.v3.component.ComponentContainer;

public abstract class class_1297 implements class_2165 {
	private static final AtomicInteger CURRENT_ID = new AtomicInteger();
	private final class_1299<?> type;
	private class_1937 world;
	private int id = CURRENT_ID.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	protected final class_5819 field_5974 = class_5819.method_43047();
	protected final class_2945 field_6011;
	public int field_6012;
	public float field_6017;
	public boolean field_6007;
	public boolean field_6037;
	private class_243 pos = class_243.field_1353;
	private class_243 velocity = class_243.field_1353;
	private float yaw;
	private float pitch;
	private class_238 boundingBox;
	private boolean silent;
	private boolean sneaking;
	private int fireTicks;
	private int portalCooldown;
	private class_2561 customName;
	private class_5529 removalReason;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		this.method_5693(builder);
		this.field_6011 = builder.method_56911();
		this.method_5814(0, 0, 0);
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public int method_5628() {
		return id;
	}

	public void method_5838(int id) {
		this.id = id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public void method_5826(UUID uuid) {
		this.uuid = uuid;
	}

	public class_1937 method_37908() {
		return world;
	}

	public void method_51502(class_1937 world) {
		this.world = world;
	}

	public MinecraftServer method_5682() {
		return world.method_8503();
	}

	public class_5455 method_56673() {
		return world.method_30349();
	}

	public class_5819 method_59922() {
		return field_5974;
	}

	public void method_5773() {
		this.method_5670();
	}

	public void method_5670() {
		if (portalCooldown > 0) portalCooldown--;
		// Counts fire ticks down without the fire damage that Minecraft deals every 20 ticks while
		// the entity burns.
		if (fireTicks > 0) fireTicks--;
		if (this.method_23318() < world.method_31607() - 64) this.method_5825();
		if (!world.field_9236 && !this.method_31481()) this.checkBlockCollision();
	}

	protected void method_5825() {
		this.method_31472();
	}

	private void checkBlockCollision() {
		class_238 box = this.method_5829();
		for (int x = (int) Math.floor(box.field_1323 + 1.0E-7); x <= (int) Math.floor(box.field_1320 - 1.0E-7); x++)
			for (int y = (int) Math.floor(box.field_1322 + 1.0E-7); y <= (int) Math.floor(box.field_1325 - 1.0E-7); y++)
				for (int z = (int) Math.floor(box.field_1321 + 1.0E-7); z <= (int) Math.floor(box.field_1324 - 1.0E-7); z++) {
					class_2338 blockPos = new class_2338(x, y, z);
					class_2680 state = world.method_8320(blockPos);
					state.method_26204().method_9548(state, world, blockPos, this);
				}
	}

	// Moves by the given amount and stops on top of the first block below with a collision shape.
	protected void moveBy(class_243 movement) {
		double y = this.method_23318() + movement.field_1351;
		if (movement.field_1351 < 0) {
			class_2338 below = class_2338.method_49637(this.method_23317() + movement.field_1352, y, this.method_23321() + movement.field_1350);
			class_2680 state = world.method_8320(below);
			if (!state.method_26204().method_9549(state, world, below, null).method_1110()) {
				y = below.method_10264() + 1;
				velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
				field_6017 = 0;
			} else {
				field_6017 -= (float) movement.field_1351;
			}
		}
		this.method_5814(this.method_23317() + movement.field_1352, y, this.method_23321() + movement.field_1350);
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_2338 method_24515() {
		return class_2338.method_49638(pos);
	}

	public double method_23319() {
		return this.method_23318() + type.method_18386().height() * field_5974.method_43058();
	}

	public double method_23322(double widthScale) {
		return this.method_23317() + type.method_18386().width() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
	}

	public double method_23325(double widthScale) {
		return this.method_23321() + type.method_18386().width() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
	}

	public class_243 method_33571() {
		return pos.method_1031(0, type.method_18386().eyeHeight(), 0);
	}

	public void method_23327(double x, double y, double z) {
		this.pos = new class_243(x, y, z);
		this.boundingBox = type.method_18386().method_30231(x, y, z);
	}

	public void method_5814(double x, double y, double z) {
		this.method_23327(x, y, z);
	}

	public void method_33574(class_243 pos) {
		this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
	}

	public void method_5641(double x, double y, double z, float yaw, float pitch) {
		this.method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void method_5859(double x, double y, double z) {
		this.method_5641(x, y, z, yaw, pitch);
	}

	public class_238 method_5829() {
		return boundingBox;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_5762(double x, double y, double z) {
		this.method_18799(velocity.method_1031(x, y, z));
		this.field_6007 = true;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_243 method_5720() {
		double f = pitch * (Math.PI / 180);
		double g = -yaw * (Math.PI / 180);
		return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public void method_5702(class_2183.class_2184 anchor, class_243 target) {
		class_243 from = anchor.method_9302(this);
		double dx = target.field_1352 - from.field_1352;
		double dy = target.field_1351 - from.field_1351;
		double dz = target.field_1350 - from.field_1350;
		this.pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		float newYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
		this.yaw = newYaw < -180 ? newYaw + 360 : newYaw;
	}

	public double method_5858(class_1297 other) {
		return pos.method_1025(other.pos);
	}

	public boolean method_5640(double distanceSquared) {
		class_238 box = this.method_5829();
		// Lacks Minecraft's render-distance multiplier and its fallback to 1 when the average side
		// length is NaN.
		double d = (box.field_1320 - box.field_1323 + box.field_1325 - box.field_1322 + box.field_1324 - box.field_1321) / 3.0 * 64.0;
		return distanceSquared < d * d;
	}

	public boolean method_5701() {
		return silent;
	}

	public void method_5783(class_3414 sound, float volume, float pitch) {
		// Always uses this one sound category; Minecraft asks the entity for its category, which
		// hostile mobs and players override.
		if (!silent) world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, class_3419.field_15254, volume, pitch);
	}

	public void method_32876(class_6880<class_5712> event) {
		world.method_43276(event, pos, this);
	}

	public boolean method_18276() {
		return sneaking;
	}

	public void method_20803(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void method_51850(int portalCooldown) {
		this.portalCooldown = portalCooldown;
	}

	public boolean method_30230() {
		return portalCooldown > 0;
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_30949(class_1297 other) {
		return false;
	}

	public boolean method_31746() {
		return removalReason == null || removalReason.method_31487();
	}

	public class_1297 method_5668() {
		return this;
	}

	public void method_5665(class_2561 name) {
		this.customName = name;
	}

	public class_2561 method_5797() {
		return customName;
	}

	@Override
	public void method_43496(class_2561 message) {
	}

	/**
	 * Only removal makes an entity invulnerable here; Minecraft also checks the invulnerable flag,
	 * fire immunity and fall-damage immunity.
	 */
	public boolean method_5679(class_1282 source) {
		return removalReason != null;
	}

	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	public void method_5694(class_1657 player) {
	}

	public void method_5837(class_3222 player) {
	}

	public void method_5742(class_3222 player) {
	}

	public boolean method_5805() {
		return removalReason == null;
	}

	public boolean method_31481() {
		return removalReason != null;
	}

	public void method_31472() {
		this.method_5650(class_5529.field_26999);
	}

	public void method_5650(class_5529 reason) {
		this.method_31745(reason);
	}

	public void method_31745(class_5529 reason) {
		if (removalReason == null) removalReason = reason;
		world.removeEntity(this);
	}

	// Moves this entity to the target; another world takes the same entity object.
	public class_1297 method_5731(class_5454 target) {
		if (this.method_31481()) return null;
		// Minecraft's base entity instead copies itself into a new entity in the target world and
		// removes this one, so callers there get a different object.
		if (target.world() != world) {
			world.removeEntity(this);
			world = target.world();
			world.method_8649(this);
		}
		this.method_5641(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
		this.method_18799(target.velocity());
		target.postDimensionTransition().onTransition(this);
		return this;
	}

	public class_2487 method_5647(class_2487 nbt) {
		// Writes position and angles as separate X, Y, Z, Yaw and Pitch keys; Minecraft stores
		// them as Pos and Rotation lists, so saved data differs between the two.
		nbt.method_25927("UUID", uuid);
		nbt.method_10549("X", pos.field_1352);
		nbt.method_10549("Y", pos.field_1351);
		nbt.method_10549("Z", pos.field_1350);
		nbt.method_10548("Yaw", yaw);
		nbt.method_10548("Pitch", pitch);
		nbt.method_10548("FallDistance", field_6017);
		this.method_5652(nbt);
		ComponentContainer.of(this).toTag(nbt, this.method_56673());
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
		this.method_5641(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
		field_6017 = nbt.method_10583("FallDistance");
		this.method_5749(nbt);
		ComponentContainer.of(this).fromTag(nbt, this.method_56673());
	}

	protected void method_5652(class_2487 nbt) {
	}

	protected void method_5749(class_2487 nbt) {
	}

	public enum class_5529 {
		field_26998(true, false),
		field_26999(true, false),
		field_27000(false, true),
		field_27001(false, false),
		field_27002(false, false);

		private final boolean destroy;
		private final boolean save;

		class_5529(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean method_31486() {
			return destroy;
		}

		public boolean method_31487() {
			return save;
		}
	}
}
