/*
 * Decides whether an entity should be skipped when drawing, based on its distance from the camera
 * and the angle from the look direction. Each check goes through updateCache, which reads the
 * camera position and look vector into static fields at most once per 16 ms time bucket.
 * shouldCull then measures from the centre of the entity's box, with a 24-block limit for entities
 * and an 8-block limit for items.
 */
package cytelin.internal;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

public final class EntityCulling {
	private static float VIEW_ANGLE;
	private static double SAFE_DISTANCE;
	private static double SAFE_DISTANCE_SQ;
	private static double ENTITY_DISTANCE;
	private static double ENTITY_DISTANCE_SQ;
	private static double ITEM_DISTANCE;
	private static double ITEM_DISTANCE_SQ;
	/**
	 * Cosine of the cone's half-angle, about 0.6756. A target more than 47.5 degrees off the look
	 * direction gets culled.
	 */
	private static final double ANGLE_CUTOFF = Math.cos(Math.toRadians(47.5D));
	private static long CACHE_FRAME_NS;
	/**
	 * Starts at Long.MIN_VALUE so the first enabled call never matches a real bucket and always
	 * fills the cache.
	 */
	private static long lastCacheFrame = Long.MIN_VALUE;

	/**
	 * Result of the last cache refresh. updateCache returns it for the rest of the same bucket
	 * without touching the camera again.
	 */
	private static boolean cullingActive;
	private static double cameraX;
	private static double cameraY;
	private static double cameraZ;
	private static double lookX;
	private static double lookY;
	private static double lookZ;

	public static boolean isEnabled() {
		return OptimizationModule.isEnabled();
	}

	public static boolean shouldCull(class_1297 entity) {
		return shouldCullEntity(entity);
	}

	public static boolean shouldCullEntity(class_1297 entity) {
		return shouldCull(entity, 24.0D * 24.0D);
	}

	public static boolean shouldCullItem(class_1297 entity) {
		return shouldCull(entity, 8.0D * 8.0D);
	}

	/**
	 * Returns false (keep drawing) whenever the cache or the client state is not ready. So a
	 * failure anywhere leaves every entity visible.
	 */
	private static boolean shouldCull(class_1297 entity, double maxDistanceSq) {
		if (!updateCache()) {
			return false;
		}
		if (entity == null || class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
			return false;
		}
		// The entity in field_1724 and the one returned by method_1560 are never culled.
		if (entity == class_310.method_1551().field_1724 || entity == class_310.method_1551().method_1560()) {
			return false;
		}

		class_238 box = entity.method_5829();
		// Measures from the midpoint of the box on each axis rather than from the entity's feet.
		// For example, a box from y=64 to y=65.8 is measured from y=64.9.
		double dx = (box.field_1323 + box.field_1320) * 0.5D - cameraX;
		double dy = (box.field_1322 + box.field_1325) * 0.5D - cameraY;
		double dz = (box.field_1321 + box.field_1324) * 0.5D - cameraZ;

		double distanceSq = dx * dx + dy * dy + dz * dz;
		// Anything within 1.5 blocks (squared distance 2.25) is always kept, whatever its
		// direction.
		if (distanceSq <= 1.5D * 1.5D || distanceSq <= 1.0E-6D) {
			return false;
		}
		// Past the limit the entity is culled even if it sits straight ahead. For an entity, 25
		// blocks gives 625 > 576, so it is culled.
		if (distanceSq > maxDistanceSq) {
			return true;
		}

		// outside the view cone around the look direction
		double dot = lookX * dx + lookY * dy + lookZ * dz;
		return dot < ANGLE_CUTOFF * Math.sqrt(distanceSq);
	}

	private static boolean updateCache() {
		if (!isEnabled() || class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
			cullingActive = false;
			return false;
		}

		// Integer division groups nanoTime into 16 ms buckets. Every call in the same bucket
		// reuses one camera snapshot.
		long frame = System.nanoTime() / 16_000_000L;
		if (frame == lastCacheFrame) {
			return cullingActive;
		}
		// The bucket is recorded before the camera is read. If the camera turns out null, the rest
		// of the bucket returns false without trying again.
		lastCacheFrame = frame;

		cullingActive = true;
		if (!cullingActive) {
			return false;
		}

		class_4184 camera = class_310.method_1551().field_1773.method_19418();
		if (camera == null) {
			cullingActive = false;
			return false;
		}

		class_243 position = camera.method_19326();
		// The look vector is built from the two camera values by class_243.method_1030 and stored
		// as three components for the dot product in shouldCull.
		class_243 look = class_243.method_1030(camera.method_19329(), camera.method_19330());

		cameraX = position.field_1352;
		cameraY = position.field_1351;
		cameraZ = position.field_1350;
		lookX = look.field_1352;
		lookY = look.field_1351;
		lookZ = look.field_1350;
		return true;
	}

	private EntityCulling() {
	}
}
