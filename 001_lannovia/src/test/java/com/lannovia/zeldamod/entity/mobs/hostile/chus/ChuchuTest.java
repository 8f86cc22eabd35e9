/*
 * Tests chuchus: a size 2 chuchu must hop while chasing, hurt the player and then split when it
 * dies. The same split rule is checked for the fire kind. touch puts a player inside a newly added
 * chuchu and ticks only the player, to check each variant's contact effect.
 */
package com.lannovia.zeldamod.entity.mobs.hostile.chus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ChuchuTest {
    @Test
    void aChuchuHopsToThePlayerHurtsItAndSplitsWhenItDies() {
        ServerLevel level = TestWorld.level();
        TestWorld.room(level, 6, 6);
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        ChuchuEntity chuchu = TestWorld.mob(level, ModEntityTypes.CHUCHU.get(), 4.5, 64, 0.5);
        // Size 2 so that its death can leave size 1 children.
        chuchu.setSize(2, true);
        boolean hopped = false;
        // Runs until the player is first hurt, giving up after 600 ticks.
        for (int i = 0; i < 600 && player.m_21223_() == player.m_21233_(); i++) {
            level.tick();
            // Any tick with the chuchu more than half a block above y 64 counts as a hop.
            hopped |= chuchu.m_20186_() > 64.5;
        }
        assertTrue(hopped);
        assertTrue(player.m_21223_() < player.m_21233_());

        assertSplits(chuchu, player);
        // The fire chuchu is spawned away from the first one, so the two groups of children stay
        // out of each other's search boxes.
        ChuchuEntity fire = TestWorld.mob(level, ModEntityTypes.CHUCHU_FIRE.get(), -4.5, 64, 4.5);
        fire.setSize(2, true);
        assertSplits(fire, player);
    }

    /** Killed, the chuchu leaves 2 to 4 of its kind at size 1, once. */
    private static void assertSplits(ChuchuEntity chuchu, ServerPlayer killer) {
        // 100 damage from the player kills a chuchu of either size tried here.
        chuchu.m_6469_(killer.m_9236_().m_269111_().m_269075_(killer), 100.0F);
        // Searches the dead chuchu's box grown by 2 blocks. Everything found must number 2 to 4,
        // share its type and have size 1.
        List<ChuchuEntity> children = killer.m_9236_().m_45976_(ChuchuEntity.class, chuchu.m_20191_().m_82400_(2.0D));
        assertTrue(children.size() >= 2 && children.size() <= 4, children.size() + " children");
        children.forEach(child -> assertEquals(chuchu.m_6095_(), child.m_6095_()));
        children.forEach(child -> assertEquals(1, child.getSize()));
    }

    @Test
    void theVariantsBurnFreezeOrShockWhatTheyTouch() {
        // Each variant leaves its own mark on the player: fire ticks, frozen ticks or an effect.
        assertTrue(touch(ModEntityTypes.CHUCHU_FIRE).m_20094_() > 0);
        assertTrue(touch(ModEntityTypes.CHUCHU_ICE).m_146888_() > 0);
        assertTrue(touch(ModEntityTypes.CHUCHU_ELECTRIC).m_21023_(MobEffects.f_19597_));
    }

    /** A player walks into a chuchu that has no target yet. */
    private static ServerPlayer touch(RegistryObject<? extends EntityType<? extends ChuchuEntity>> type) {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        ChuchuEntity chuchu = type.get().m_20615_(level);
        // Put 0.3 blocks from the player along z, so they touch. The chuchu is never ticked, so it
        // never picks a target.
        chuchu.m_6027_(0.5, 64, 0.8);
        level.m_7967_(chuchu);
        // Only the player is ticked, so the contact happens during the player's own tick.
        player.m_8119_();
        assertTrue(player.m_21223_() < player.m_21233_());
        return player;
    }
}
