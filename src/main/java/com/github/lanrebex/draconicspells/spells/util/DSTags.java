/*
 * Declares the item tag keys draconic_spells:firedragon_focus and draconic_spells:icedragon_focus,
 * which DSSchoolRegistry passes to each school as its focus tag.
 */
package com.github.lanrebex.draconicspells.spells.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class DSTags {

    public static final TagKey<Item> FIRE_DRAGON_FOCUS = ItemTags.create(new ResourceLocation("draconic_spells", "firedragon_focus"));
    public static final TagKey<Item> ICE_DRAGON_FOCUS = ItemTags.create(new ResourceLocation("draconic_spells", "icedragon_focus"));
}
