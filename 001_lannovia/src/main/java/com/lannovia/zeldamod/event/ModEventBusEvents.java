/*
 * Supplies attribute sets for the mod's mob types when Forge fires EntityAttributeCreationEvent on
 * the mod event bus. Each entry pairs a registered entity type, read from its holder with get(),
 * with the set built by that entity class's static createAttributes() followed by m_22265_().
 * Reading the holders is valid here because Forge fires this event after entity types are
 * registered.
 */
package com.lannovia.zeldamod.event;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.mobs.bosses.PhantomGanonEntity;
import com.lannovia.zeldamod.entity.mobs.friendly.KorokEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.BokoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.MoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.WhiteBokoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.ChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.ElectricChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.FireChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.IceChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarkKnightEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarknutEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.IronKnuckleEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.deku.DekuMadScrubEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.deku.DekuScrubEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.ElectricKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.FireKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.IceKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.KeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.skulltula.SkulltulaEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zeldamod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        event.put(ModEntityTypes.DEKU.get(), DekuScrubEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.DEKU_MAD.get(), DekuMadScrubEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.DARK_NUT.get(), DarknutEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.DARK_KNIGHT.get(), DarkKnightEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.KEESE.get(), KeeseEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.FIRE_KEESE.get(), FireKeeseEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.ICE_KEESE.get(), IceKeeseEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.ELECTRIC_KEESE.get(), ElectricKeeseEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.CHUCHU.get(), ChuchuEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.CHUCHU_ICE.get(), IceChuchuEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.CHUCHU_FIRE.get(), FireChuchuEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.CHUCHU_ELECTRIC.get(), ElectricChuchuEntity.createAttributes().m_22265_());
        // The red variant takes the plain BokoblinEntity set, while WHITE_BOKOBLIN and MOBLIN each
        // take the set from their own classes.
        event.put(ModEntityTypes.RED_BOKOBLIN.get(), BokoblinEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.WHITE_BOKOBLIN.get(), WhiteBokoblinEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.MOBLIN.get(), MoblinEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.KOROK.get(), KorokEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.SKULLTULA.get(), SkulltulaEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.IRON_KNUCKLE.get(), IronKnuckleEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.PHANTOM_GANON.get(), PhantomGanonEntity.createAttributes().m_22265_());
    }
}
