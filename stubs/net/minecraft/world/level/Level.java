// Minecraft's world: a flat floor (solid below floorY) holding entities that tick; particles and sounds are only recorded (stand-in)
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    protected final List<Entity> entities;
    public final List<Object> recorded = new ArrayList<>();
    public final int floorY = 0;
    private long gameTime;

    protected Level(boolean clientSide, List<Entity> entities) {
        this.f_46443_ = clientSide;
        this.entities = entities;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.get();
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public Player m_46003_(UUID uuid) {
        return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(uuid)).map(Player.class::cast).findFirst().orElse(null);
    }

    /**
     * Every position below floorY is stone and the rest air, whatever the dimension.
     */
    public BlockState m_8055_(BlockPos pos) {
        return (pos.m_123342_() < floorY ? Block.STONE : Block.AIR).m_49966_();
    }

    /**
     * Always the floor level, ignoring the heightmap type.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), floorY, pos.m_123343_());
    }

    public int m_141937_() {
        return -64;
    }

    /**
     * Only the floor plane can stop the ray here, not Minecraft's blocks; a ray starting below
     * floorY or ending above it misses.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        if (from.f_82480_ < floorY || to.f_82480_ > floorY) return new BlockHitResult(to, null);
        Vec3 at = from.m_82549_(to.m_82546_(from).m_82490_(from.f_82480_ == to.f_82480_ ? 0 : (from.f_82480_ - floorY) / (from.f_82480_ - to.f_82480_)));
        return new BlockHitResult(at, new BlockPos((int) Math.floor(at.f_82479_), floorY - 1, (int) Math.floor(at.f_82481_)));
    }

    /**
     * The interaction is ignored and no blocks break here.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        explosion.explode();
        return explosion;
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        recorded.add(options);
    }

    public void m_245803_(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        recorded.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        recorded.add(sound);
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
