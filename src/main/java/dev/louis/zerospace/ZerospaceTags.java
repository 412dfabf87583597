/*
 * Declares the item tag zerospace:story_items, the test behind Zerospace.isStoryItem and therefore
 * behind ItemLocker's locking.
 */
package dev.louis.zerospace;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ZerospaceTags {
	public static final class_6862<class_1792> STORY_ITEMS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(Zerospace.MOD_ID, "story_items"));

}
