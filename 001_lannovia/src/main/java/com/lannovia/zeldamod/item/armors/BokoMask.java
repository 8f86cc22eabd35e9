/*
 * Defines a mask armor item whose look is fully replaced. The texture path is fixed once at class
 * load. A client extension registered through initializeClient supplies a custom mask model.
 * Texture and model lookups are independent, and both ignore the stack, entity and slot they
 * receive.
 */
package com.lannovia.zeldamod.item.armors;

import com.lannovia.zeldamod.custom.ModArmorMaterials;
import com.lannovia.zeldamod.item.armors.render.BokoblinMaskModel;
import com.lannovia.zeldamod.item.armors.render.ModModelLayers;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class BokoMask extends ArmorItem {
    /**
     * Built once in namespaced form, zeldamod:textures/models/armor/boko_mask.png, so every
     * texture lookup returns the same string without building a new location.
     */
    private static final String BOKO_MASK = new ResourceLocation("zeldamod","textures/models/armor/boko_mask.png").toString();
    public BokoMask(ModArmorMaterials material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return BOKO_MASK;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BokoblinMaskModel model;
            @Nullable
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                // Bake the mask model lazily on first use
                if(null == model){
                    model = new BokoblinMaskModel(Minecraft.m_91087_().m_167973_().m_171103_(ModModelLayers.BOKOBLIN_MASK));
                }
                // One cached model serves every wearer and slot this extension handles, and the
                // defaultModel argument is never consulted.
                return model;
            }
        });
    }
}
