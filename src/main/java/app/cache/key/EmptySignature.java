package app.cache.key;

import app.cache.CacheKey;

import java.security.MessageDigest;

/**
 * 空签名实现类
 * <p>
 * 这是一个实现了 CacheKey 接口的单例类，用于表示空的签名。
 * 在缓存系统中，当不需要进行额外的完整性验证时，可以使用这个空签名实例。
 * 它采用饿汉式单例模式实现，确保在应用程序中始终只有一个实例存在。
 */
public final class EmptySignature implements CacheKey {

    // 单例实例
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * 获取空签名实例的静态方法
     *
     * @return 返回唯一的 EmptySignature 实例
     */
    public static EmptySignature getInstance() {
        // Same object as INSTANCE. The key writes nothing to the digest, so it adds nothing to any
        // combined disk cache key.
        return INSTANCE;
    }

    /**
     * 更新磁盘缓存键的方法
     * <p>
     * 这是 CacheKey 接口要求实现的方法
     * 由于 EmptySignature 表示空签名，因此该方法实现为空操作，不进行任何实际的更新
     *
     * @param messageDigest 用于处理数据的 MessageDigest 实例，在此实现中不会被使用
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // EmptySignature 不需要进行任何实际的签名更新操作
        // 这里空实现表示不对缓存键进行任何修改
    }

    // 重写 toString 方法，返回类名表示这是一个空签名实例
    @Override
    public String toString() {
        // Fixed text, identical for every instance.
        return "EmptySignature";
    }
}
