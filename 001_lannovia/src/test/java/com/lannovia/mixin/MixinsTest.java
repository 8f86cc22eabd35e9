/*
 * Checks the mod's client mixins by calling their handlers directly on objects built by hand. The
 * tests cover the mouse mixin turning the camera under the hawk mask, the player model mixin
 * posing arms, and the mixin config naming real mixin classes. The mouse and set helpers fill the
 * mouse mixin's fields by reflection, so the names they use must match fields declared on
 * MixinMouse.
 */
package com.lannovia.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.SmoothDouble;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class MixinsTest {
    /**
     * This is the arm x rotation the player model mixin is expected to set for a raised arm. It is
     * compared exactly.
     */
    private static final float UP = 3.3831854F;
    /**
     * JUnit creates one test instance per test method by default, so each test gets its own fresh
     * level.
     */
    private final ServerLevel level = TestWorld.level();

    /** With the hawk mask on, drawing a bow in first person turns the camera far slower. */
    @Test
    void hawkMaskSlowsTurningWhileDrawingABow() throws ReflectiveOperationException {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = new LocalPlayer(level);
        // The mouse mixin reads the current player from Minecraft, so this must be set first and
        // cleared at the end.
        minecraft.f_91074_ = player;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42412_));
        // Use is started before any mouse update, so both handler calls below see a player
        // mid-draw.
        Items.f_42411_.m_7203_(level, player, InteractionHand.MAIN_HAND);

        CallbackInfo plain = new CallbackInfo("turnPlayer", true);
        mouse(minecraft).onMouseUpdate(plain);
        assertFalse(plain.isCancelled());
        // Without the mask, the handler must neither cancel the call nor turn the player, so the
        // yaw stays 0.
        assertEquals(0.0F, player.m_146908_());

        // The unmodified path turns by 10 units of x movement, which gives the reference turn.
        minecraft.mouseHandler.onMove(10.0, 0.0);
        minecraft.mouseHandler.turnPlayer();
        float vanillaTurn = player.m_146908_();
        // The yaw is reset so the masked turn is also measured from 0.
        player.m_146922_(0.0F);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZeldaItems.HAWK_MASK.get()));
        CallbackInfo hawk = new CallbackInfo("turnPlayer", true);
        mouse(minecraft).onMouseUpdate(hawk);
        assertTrue(hawk.isCancelled());
        // The masked turn must be positive but under a tenth of the reference turn.
        assertTrue(player.m_146908_() > 0.0F && player.m_146908_() < vanillaTurn / 10.0F, player.m_146908_() + " vs " + vanillaTurn);
        minecraft.f_91074_ = null;
    }

    /** The mixin as applied to the mouse handler, with 10 units of mouse movement to the right accumulated. */
    private static MixinMouse mouse(Minecraft minecraft) throws ReflectiveOperationException {
        // The accumulated x is 10.0, which matches what onMove fed the unmodified handler, so the
        // two turns are comparable.
        MixinMouse mixin = new MixinMouse();
        set(mixin, "f_91503_", minecraft);
        set(mixin, "f_91514_", new SmoothDouble());
        set(mixin, "f_91515_", new SmoothDouble());
        set(mixin, "f_91516_", 10.0);
        return mixin;
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField searches only MixinMouse itself, not its superclasses. A misspelt name
        // throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        // This is needed because the fields are not public.
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The Zora mask while swimming, Ascend, the leaf and the glider in use raise the arms. */
    @Test
    void armsAreRaisedForTheZoraMaskAscendLeafAndGlider() {
        MixinPlayerModel model = new MixinPlayerModel(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F), 64, 64).bakeRoot()) {
        };
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZeldaItems.ZORA_MASK.get()));
        pose(model, player);
        // The mask on a player who is not swimming leaves this rotation at 0.
        assertEquals(0.0F, model.f_102812_.f_104203_);
        player.m_20282_(true);
        pose(model, player);
        // Swimming raises both arms and splays them by 34.5 and -34.5 on z.
        assertArms(model, UP, 34.5F, UP, -34.5F);
        player.m_20282_(false);

        // The block is placed before the Ascend use, in the column the using helper puts the
        // player in, five above y 64.
        level.m_46597_(new BlockPos(0, 69, 0), Blocks.f_49992_.m_49966_());
        pose(model, using(ZeldaItems.ASCEND.get(), InteractionHand.MAIN_HAND));
        // Ascend in the main hand raises only the right arm.
        assertArms(model, 0.0F, 0.0F, UP, 0.0F);
        pose(model, using(ZeldaItems.DEKU_LEAF.get(), InteractionHand.OFF_HAND));
        // The leaf in the off hand and the glider in the main hand both raise both arms.
        assertArms(model, UP, 0.0F, UP, 0.0F);
        pose(model, using(ZeldaItems.GLIDER.get(), InteractionHand.MAIN_HAND));
        assertArms(model, UP, 0.0F, UP, 0.0F);
    }

    /** A player in the air who holds the item in the hand and has started using it. */
    private ServerPlayer using(Item item, InteractionHand hand) {
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        player.m_21008_(hand, new ItemStack(item));
        item.m_7203_(level, player, hand);
        // This fails fast if use never started, since the pose checks would then test the wrong
        // state.
        assertTrue(player.m_6117_(), item + " is not in use");
        return player;
    }

    // HumanoidModel.setupAnim, then the injected handler right after it.
    private static void pose(MixinPlayerModel model, ServerPlayer player) {
        // Every animation input is zero, so only the player's state decides the pose.
        model.m_6973_(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        model.onSetRotationAngles(player, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, new CallbackInfo("setupAnim", false));
    }

    private static void assertArms(MixinPlayerModel model, float leftX, float leftZ, float rightX, float rightZ) {
        // Exact float equality is used, so the mixin's values must equal UP and ±34.5 exactly.
        assertEquals(leftX, model.f_102812_.f_104203_);
        assertEquals(leftZ, model.f_102812_.f_104205_);
        assertEquals(rightX, model.f_102811_.f_104203_);
        assertEquals(rightZ, model.f_102811_.f_104205_);
    }

    /** The mixin config lists the client mixins; each name it lists is a mixin class of its package. */
    @Test
    void configListsTheClientMixins() throws Exception {
        // The config is read from the classpath. If the resource is missing, the reader gets null
        // and the test fails here.
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/zeldamod.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The array is compared as JSON text, so the order and the absence of any other entry both
        // matter.
        assertEquals("[\"MixinMouse\",\"MixinPlayerModel\"]", config.getAsJsonArray("client").toString());
        for (String side : new String[]{"mixins", "client"}) {
            for (JsonElement name : config.getAsJsonArray(side)) {
                // Each name in both lists must load from the config's package and carry @Mixin.
                // Class.forName throws on a name that does not load.
                assertTrue(Class.forName(config.get("package").getAsString() + "." + name.getAsString()).isAnnotationPresent(Mixin.class));
            }
        }
    }
}
